/*
 * Gives the span layout manager the list item at a position, taken from the RecyclerView's current
 * BaseListAdapter list.
 */
package com.application.services.partner.support.screens.tapes.tapesize

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.BaseListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RecyclerSpanSizeLookup(
  val recyclerView: RecyclerView
): SpanLayoutConfigGridLayoutManager.ItemProvider {

  override fun getItemAt(position: Int): ListItem? {
    val adapter = recyclerView.adapter
    val listAdapter = if (adapter is BaseListAdapter) {
      adapter
    } else null
    // Any other adapter type or an out-of-range position yields null; for example, position 5 in a
    // three-item list.
    return listAdapter?.currentList?.getOrNull(position)
  }
}
