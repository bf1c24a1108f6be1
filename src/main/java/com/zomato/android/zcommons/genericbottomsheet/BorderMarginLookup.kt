/*
 * Supplies per-row margins to a ZBorderDecoration by looking up the sheet adapter's item at each
 * position. Top and bottom are always zero, and the left and right sides use the
 * sushi_spacing_base dimension only for V3ImageTextSnippetDataType63 items.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.application.services.partner.R
import com.zomato.ui.lib.organisms.snippets.helper.ZBorderDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetDataType63

// Adds horizontal spacing around V3ImageTextSnippetDataType63 items.
class BorderMarginLookup(val sheet: BaseGenericBottomSheet) : ZBorderDecoration.BorderMarginLookup {
    override fun getTopMargin(position: Int) = 0

    override fun getBottomMargin(position: Int) = 0

    override fun getLeftMargin(position: Int): Int {
        // A null adapter or any other item type yields 0, so those rows get no side inset.
        return when (sheet.adapter?.getItem(position)) {
            is V3ImageTextSnippetDataType63 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            else -> 0
        }
    }

    override fun getRightMargin(position: Int): Int {
        // Mirrors getLeftMargin, so matching rows are inset equally on both sides.
        return when (sheet.adapter?.getItem(position)) {
            is V3ImageTextSnippetDataType63 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            else -> 0
        }
    }
}
