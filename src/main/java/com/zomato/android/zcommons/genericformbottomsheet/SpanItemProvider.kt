/*
 * Gives the span grid layout manager the sheet adapter's item at a position, or null when the
 * sheet has no adapter.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(
    private val sheet: GenericFormBottomSheet
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAt(position: Int): Any? {
        return sheet.adapter?.getItem(position)
    }
}
