/*
 * Smooth scroller that snaps targets to the top of the list, with its speed set from the sheet's
 * fields.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class BottomSheetSmoothScroller(val sheet: BaseGenericBottomSheet, context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // The result is milliseconds per pixel: peekHeight 25 over 480 dpi gives about 0.052.
        // Without display metrics, defaultAlpha is the divisor instead.
        return (sheet.peekHeight / (displayMetrics?.densityDpi?.toFloat() ?: sheet.defaultAlpha))
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
