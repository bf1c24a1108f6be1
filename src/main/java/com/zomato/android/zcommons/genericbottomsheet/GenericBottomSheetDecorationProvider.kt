package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/** The sheet adapter's item at a position, for the items' highlight and border. */
class GenericBottomSheetDecorationProvider(private val sheet: BaseGenericBottomSheet) : SnippetItemDecoration.ItemLookup {
    override fun getItemAt(position: Int): Any? = ListUtils2.getOrNull(position, sheet.adapter?.currentDataList)
}
