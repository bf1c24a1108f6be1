/*
 * Returns the item at an index from the RecyclerView adapter's current list for the grid layout
 * manager. It returns null if the adapter isn't a ListItemAdapter or the index is out of range.
 */
package com.application.services.partner.screens.valueselection

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(val recyclerView: RecyclerView) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAt(index: Int): ListItem? {
        return (recyclerView.adapter as? ListItemAdapter)?.currentList?.getOrNull(index)
    }
}
