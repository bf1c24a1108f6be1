/*
 * onScrolled climbs from the scrolled inner list through its parents to the nearest enclosing
 * RecyclerView. There it flags the rail item's scrollState as scrolled.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

/** Marks the rail whose inner list the user scrolled as scrolled. */
class HorizontalScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolls with no horizontal offset mark nothing.
        if (dx == 0) return
        var view: View = recyclerView
        while (true) {
            // The climb ends without marking anything when no enclosing RecyclerView exists.
            val parent = view.parent as? View ?: return
            if (parent is RecyclerView) {
                (parent.getChildViewHolder(view) as? HorizontalListViewHolder)?.item?.scrollState?.isScrolled = true
                return
            }
            view = parent
        }
    }
}
