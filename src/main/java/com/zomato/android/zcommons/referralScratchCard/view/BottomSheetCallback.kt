/*
 * Hides the activity's bottomSheetBackground when the sheet reaches the hidden state.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Drops the snippets sheet's backdrop once the sheet is hidden. */
class BottomSheetCallback(private val activity: DetailedScratchCardActivityV2) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Collapsed, expanded or dragging states leave the backdrop as it is.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.binding.bottomSheetBackground.visibility = View.GONE
        }
    }

    /**
     * Sliding changes nothing.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
