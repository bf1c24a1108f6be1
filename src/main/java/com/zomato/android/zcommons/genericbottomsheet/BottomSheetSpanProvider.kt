/*
 * Gives the grid layout manager the adapter item at a position, or null while the sheet has no
 * adapter.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BottomSheetSpanProvider(val sheet: BaseGenericBottomSheet) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAt(position: Int): Any? {
        return sheet.adapter?.getItem(position)
    }
}
