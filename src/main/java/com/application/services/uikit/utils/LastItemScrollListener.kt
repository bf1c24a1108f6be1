/*
 * Reports the last visible adapter position to a PositionCallback whenever a RecyclerView's
 * scrolling comes to rest.
 */
package com.application.services.uikit.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ui.customviews.PositionCallback

class LastItemScrollListener(private val onLastVisibleItem: PositionCallback) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Acting only on the idle state gives one report per finished scroll, e.g. one callback
        // after a fling across ten rows, not one per step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A GridLayoutManager subclasses LinearLayoutManager and also passes this cast.
            val lastVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
            // -1 from a non-linear layout manager or from findLastVisibleItemPosition() skips the callback.
            if (lastVisibleItem == -1) return
            onLastVisibleItem.onIndexSelected(lastVisibleItem)
        }
    }
}
