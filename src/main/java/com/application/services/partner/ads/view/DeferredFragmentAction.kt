/*
 * A Runnable that applies a deferred UI update to the fragment picked by type. Type 0 plays a
 * one-time confetti animation for a tracking list item, and any other type redraws a promo list
 * item with an "Insights" payload. A type that does not match the fragment's class makes the cast
 * throw ClassCastException.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.ui.fragments.LazyStubFragment

class DeferredFragmentAction(
        val fragment: LazyStubFragment, val position: Int, val type: Int) : Runnable {

    override fun run() {
        val position = position
        val fragment = fragment
        when (type) {
            0 -> {
                fragment as AdsTrackingFragment
                // getOrNull and the safe cast give null for an out-of-range position or a
                // non-curator item, so nothing plays.
                val item = fragment.mAdapter.currentList.getOrNull(position) as? AdsCuratorItem
                // Play the confetti once for an item flagged for it
                if (item != null && item.shouldShowConfetti) {
                    fragment.binding?.lottieView?.run {
                        visibility = View.VISIBLE
                        setAnimation(R.raw.confetti)
                        playAnimation()
                        // The flag is cleared only when the binding and lottie view exist, so
                        // later runs for this item skip the animation.
                        item.shouldShowConfetti = false
                    }
                }
            }
            else -> {
                fragment as CreatePromoFragment
                fragment.adapter?.notifyItemChanged(position, "Insights")
            }
        }
    }
}
