/*
 * Answers the overlay decoration's per-position colour lookup for a generic sheet, without ever
 * reading the sheet passed in.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.organisms.snippets.helper.SnippetOverlayItemDecoration

/** The sheet's items take no overlay. */
@Suppress("UNUSED_PARAMETER")
class GenericBottomSheetOverlayDecorationProvider(sheet: BaseGenericBottomSheet) : SnippetOverlayItemDecoration.OverlayProvider {
    override fun getOverlayColor(position: Int): Int? = null
}
