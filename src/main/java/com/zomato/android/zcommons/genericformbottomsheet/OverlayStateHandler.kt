/*
 * Puts a NitroOverlayData on the sheet's overlay view and switches which sheet views show around
 * it. Before setItem, it writes a color into the data from the init model's bgColor, or the
 * sushi_white resource. overlayType 1 and 2 both hide the list and its container and show the
 * overlay. Type 1 removes the header and bottom button from layout, while type 2 keeps their space
 * by making them invisible. Any other type hides only the overlay.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.services.partner.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class OverlayStateHandler(val sheet: GenericFormBottomSheet) : (NitroOverlayData) -> Unit {

    override fun invoke(nitroOverlayData: NitroOverlayData) {
        sheet.gbsOverlay.setItem(
            nitroOverlayData.apply {
                // The fallback applies both when the sheet has no context and when resolveColor
                // gives null, and apply changes the caller's own object.
                color = sheet.context?.let { ViewUtils2.resolveColor(it, sheet.initModel?.bgColor) }
                    ?: ResourceUtils.getColor(R.color.sushi_white)
            }
        )
        when (nitroOverlayData.overlayType) {
            1 -> {
                sheet.recyclerView.visibility = View.INVISIBLE
                sheet.rvContainer?.visibility = View.INVISIBLE
                sheet.bottomStickyContainer?.visibility = View.GONE
                sheet.tabSnippet?.visibility = View.GONE
                sheet.bottomButton.visibility = View.GONE
                sheet.header.visibility = View.GONE
                sheet.gbsOverlay.visibility = View.VISIBLE
            }
            2 -> {
                sheet.recyclerView.visibility = View.INVISIBLE
                sheet.rvContainer?.visibility = View.INVISIBLE
                sheet.bottomStickyContainer?.visibility = View.GONE
                sheet.tabSnippet?.visibility = View.GONE
                sheet.header?.visibility = View.INVISIBLE
                sheet.bottomButton?.visibility = View.INVISIBLE
                sheet.gbsOverlay?.visibility = View.VISIBLE
            }
            else -> sheet.gbsOverlay.visibility = View.GONE
        }
    }

}
