/*
 * Callback taking a list of filter ids; each call rereads which filter items are selected in the
 * sheet's current rows.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject

class FilterSelectionCallback(
    private val sheet: FiltersBottomSheet,
    private val item: FilterObject.FilterItem,
    list: ArrayList<FilterObject.FilterItem>,
    flag: Boolean
) : (
    List<String>?
) -> Unit {
    var selectedItems: List<FilterObject.FilterItem>? = null

    override fun invoke(filterIds: List<String>?) {
        // A copy is passed, so the walk never sees the adapter's live list; a null adapter or list
        // gives an empty result.
        sheet.viewModel.getSelectedFilterItems(sheet.adapter?.currentDataList?.let { ArrayList(it) })
        item.getFilterId()
    }
}
