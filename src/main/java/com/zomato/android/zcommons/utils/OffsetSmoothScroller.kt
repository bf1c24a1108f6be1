package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class OffsetSmoothScroller(val offset: Int, context: Context) : LinearSmoothScroller(context) {
    /**
     * This is a non-overridable val initialised to null, so the override below always returns 100.
     */
    val fixedDuration: Int? = null

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

    // Uses the fixed duration when one is set, otherwise 100
    override fun calculateTimeForScrolling(distance: Int): Int {
        return fixedDuration ?: 100
    }

    // Shifts the computed scroll distance by the configured offset
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        // With offset 0 the base result is returned unchanged.
        return super.calculateDyToMakeVisible(view, snapPreference) + offset
    }
}
