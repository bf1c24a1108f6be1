package com.application.services.partner.ads.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * The ads and offers pages' state observers, one class for several of them: [kind] says which, and
 * what [target] and the value are. 10: the offer tracking page's no-content state (the view model's
 * state codes): with offers the list shows, else the no-content view, whose button loads again.
 */
class AdsStateObserver(private val target: Any, private val kind: Int = 0) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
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
