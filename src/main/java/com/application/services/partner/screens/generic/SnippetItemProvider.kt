/*
 * Supplies the grid layout manager with the item at a position from the recycler view's current
 * adapter list. It returns null when the adapter is not a ListAdapter, the list is null, or the
 * position is out of range.
 */
package com.application.services.partner.screens.generic

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class SnippetItemProvider(private val recyclerView: RecyclerView) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAt(position: Int): ListItem? {
        return (recyclerView.adapter as? ListAdapter)?.currentList?.getOrNull(position)
    }
}
