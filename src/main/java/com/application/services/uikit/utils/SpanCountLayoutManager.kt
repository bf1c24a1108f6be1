package com.application.services.uikit.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Both overridden members return the fixed spanCount passed at construction, limited to the snap constants.
 */
class SpanCountLayoutManager(private val spanCount: Int, context: Context?) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int { return spanCount.coerceIn(LinearSmoothScroller.SNAP_TO_START, LinearSmoothScroller.SNAP_TO_END) }
    override fun getVerticalSnapPreference(): Int { return spanCount.coerceIn(LinearSmoothScroller.SNAP_TO_START, LinearSmoothScroller.SNAP_TO_END) }
}
