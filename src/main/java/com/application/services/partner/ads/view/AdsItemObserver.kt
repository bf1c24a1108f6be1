package com.application.services.partner.ads.view

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment

/**
 * The ads and offers pages' observers, one class for several of them: [kind] says which, and what
 * [target] and the value are. 10: the offer tracking page hears how many of the outlet's offers are
 * live and tells the offers home ("active_offers_count"), whose tracking tab shows it as a badge.
 */
class AdsItemObserver(private val target: Any, private val kind: Int = 0) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            10 -> {
                val fragment = target as TrackOffersFragment
                val count = value as Int? ?: return
                if (!fragment.isAdded) return
                fragment.parentFragmentManager.setFragmentResult("active_offers_count", bundleOf("key_active_offers" to count))
            }
        }
    }
}
