package com.application.services.partner.epicentre

import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.epicentre.databinding.HomeFragmentBinding

/**
 * Lays out the growth staff shell's pages against its bottom bar.
 */
class BottomTabViewHelper {
    /**
     * A page whose scrolling moves the bar with it ([scrollLinked]) runs under the bar, to the
     * bottom of the screen; any other page ends above the bar.
     */
    fun updateScrollLinkedLP(scrollLinked: Boolean?, binding: HomeFragmentBinding?) {
        val pager = binding?.viewPager ?: return
        val params = pager.layoutParams as? ConstraintLayout.LayoutParams ?: return
        if (scrollLinked == true) {
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.bottomToTop = binding.bottomNavigation.id
        }
        pager.layoutParams = params
    }
}
