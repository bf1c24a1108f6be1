package com.elsavo.app.v2.productdetails

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(
    context: Context
) : LinearSmoothScroller(context) {

    // Scrolls so that the view's center lines up with the box's center.
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        val boxCenter = boxStart + (boxEnd - boxStart) / 2
        val viewCenter = viewStart + (viewEnd - viewStart) / 2
        // Example: box 0–1000 and view 100–300 have centers 500 and 200, so the scroll is +300.
        // snapPreference is ignored.
        return boxCenter - viewCenter
    }
}

/** Scrolls the strip's item at [position] to its centre; a scroll still running keeps its scroller, this one gets its own. */
fun centreThumbnail(context: Context, smoothScroller: CenterSmoothScroller, layoutManager: LinearLayoutManager, position: Int) {
    val scroller = smoothScroller.takeIf { !it.isRunning } ?: CenterSmoothScroller(context)
    scroller.targetPosition = position
    layoutManager.startSmoothScroll(scroller)
}
