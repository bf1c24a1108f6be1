/*
 * Shows a new list of rows in the sheet and re-applies the settings that depend on them. The swipe
 * flag comes from the init model first, then from the view model's sheet data. The list is made
 * visible, which undoes the overlay handler's hiding. The sheet is reconfigured only when
 * sheetType changes, and "fixed" sheets get a background color and a minimum height.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SheetContentUpdater(val sheet: GenericFormBottomSheet) : (List<UniversalRvData?>) -> Unit {

    override fun invoke(universalRvDataList: List<UniversalRvData?>) {
        (sheet.initModel?.shouldDismissOnSwipe ?: sheet.viewModel?.getBottomSheetData()?.shouldDismissOnSwipe)?.let {
            sheet.view?.let {
                // The parent must carry a BottomSheetBehavior or from() throws. isDraggable is true unless
                // the chosen value is false.
                BottomSheetBehavior.from(
                    it.parent as View
                ).isDraggable = (sheet.initModel?.shouldDismissOnSwipe
                    ?: sheet.viewModel?.getBottomSheetData()?.shouldDismissOnSwipe) != false
            }
        }

        sheet.recyclerView.visibility = View.VISIBLE
        sheet.rvContainer?.visibility = View.VISIBLE
        // Null rows are dropped, so [a, null, b] gives the adapter two rows.
        sheet.adapter?.setData(universalRvDataList.filterNotNull())
        // type is updated before configureBottomSheet, so a repeat call with the same sheetType
        // skips reconfiguring.
        sheet.sheetType?.takeIf { !(it == sheet.type) }
            ?.let {
                sheet.type = it
                sheet.view?.let {
                    sheet.configureBottomSheet(sheet.peekHeight, it)
                }
            }
        if (sheet.sheetType == "fixed") {
            sheet.context?.let {
                ViewUtils2.resolveColor(it, sheet.viewModel?.getBottomSheetData()?.bgColor)?.let {
                    sheet.rvContainer?.setBackgroundColor(it)
                }
            }
            sheet.rvContainer?.minimumHeight = sheet.peekHeight
        }
    }

}
