/*
 * Feeds a ZBorderDecoration with border styling for each row of the sheet's list. Each getter
 * takes the item at the position from the adapter's currentDataList, keeps it only if it is a
 * BorderProvider, and reads one field of its border. A null adapter, a non-provider item or a
 * missing border gives null, except for the colour, which falls back to transparent. Margins come
 * from a new BorderMarginLookup built on the same sheet.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.graphics.PathEffect
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.lib.organisms.snippets.helper.ZBorderDecoration

class BottomSheetBorderHelper(val sheet: BaseGenericBottomSheet) : ZBorderDecoration.BorderProvider {

    override fun getBorderConfig(position: Int): Border.Config? {
        return (ListUtils2.getOrNull(position, sheet.adapter?.currentDataList) as? BorderProvider)
            ?.border
            ?.config
    }

    override fun getBorderWidth(position: Int): Float? {
        return (ListUtils2.getOrNull(position, sheet.adapter?.currentDataList) as? BorderProvider)
            ?.border
            ?.width
            ?.let { ViewUtils2.dpToPx(it).toFloat() }
    }

    override fun getBorderPathEffect(position: Int): PathEffect? = null

    // Uses the first border colour of the item, falling back to transparent.
    override fun getBorderColor(position: Int): Int {
        // With no context the whole chain is null and transparent is returned. Otherwise the first
        // colour, or null when the border has no colours, is passed to getColorFromData.
        return sheet.context?.let { context ->
            (ListUtils2.getOrNull(position, sheet.adapter?.currentDataList) as? BorderProvider)
                ?.border?.colors?.let {
                    ListUtils2.getOrNull(0, it)
                }.let { colorData ->
                    ViewUtils2.getColorFromData(context, colorData)
                }
        } ?: ResourceUtils.getColor(R.color.color_transparent)
    }

    // Only returns a list when the border has more than one colour.
    override fun getBorderColors(position: Int): List<Int>? {
        return (ListUtils2.getOrNull(position, sheet.adapter?.currentDataList) as? BorderProvider)
            ?.border?.colors?.takeIf { it.size > 1 }?.mapNotNull { colorData ->
                sheet.context?.let { context ->
                    ViewUtils2.getColorFromData(context, colorData)
                }
            }?.toList()
    }

    override fun shouldUseBorderDecoration(position: Int): DecorationConfig? = null

    override fun getBorderRadius(position: Int): Float? {
        return (ListUtils2.getOrNull(position, sheet.adapter?.currentDataList) as? BorderProvider)
            ?.border
            ?.radius
            ?.let { ViewUtils2.dpToPx(it).toFloat() }
    }

    override fun getBorderMarginLookup(): ZBorderDecoration.BorderMarginLookup {
        // A fresh lookup is built on every call.
        return BorderMarginLookup(sheet)
    }

}
