package com.application.services.partner.ads.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The ads and offers pages' state observers, one class for several of them: [kind] says which, and
 * what [target] and the value are. 0: the ads home's rows, shown in its list. 10: the offer tracking page's no-content state (the view model's
 * state codes): with offers the list shows, else the no-content view, whose button loads again.
 */
class AdsStateObserver(private val target: Any, private val kind: Int = 0) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            0 -> (target as AdsHomeFragment).adapter?.submitList(value as List<ListItem>?)
            10 -> {
                val fragment = target as TrackOffersFragment
                val state = value as Int? ?: return
                val binding = fragment.binding ?: return
                val loaded = state == TrackOffersViewModel.LOADED
                binding.trackOffersNcv.visibility = if (loaded) View.GONE else View.VISIBLE
                binding.trackOffersNcv.setData(if (loaded) null else NoContentViewStateData(state)) { fragment.refreshData() }
            }
        }
    }
}
