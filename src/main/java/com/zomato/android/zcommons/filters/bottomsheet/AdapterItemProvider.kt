/*
 * Lets the span-configured grid layout manager read row data by position from the filters sheet's
 * adapter, yielding null while no adapter is set.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(private val sheet: FiltersBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemDataProvider {
    override fun getItemData(i: Int): RecyclerItemData? {
        return sheet.adapter?.getItem(i) as RecyclerItemData?
    }
}
