/*
 * Callback taking a RecyclerView that does nothing for the address sheet type. For any other type
 * it tells the hosting context that the content changed. It then refreshes the layout only when
 * the view model reports the sheet as neither expandable nor dismissable.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.bottomsheets.BottomSheetHost
import kotlin.jvm.internal.Lambda

class BottomSheetDismissLambda(private val sheet: BaseGenericBottomSheet): Lambda<Unit>(1), (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        if (sheet.sheetData?.type != BaseGenericBottomSheet.KEY_ADDRESS) {
            (sheet.context as? BottomSheetHost)?.onSheetContentChanged()
            if (sheet.viewModel?.isExpandable() == true) {
                return
            }
            if (sheet.viewModel?.isDismissable() == true) {
                return
            }
            sheet.postLayoutRefresh()
        }
    }
}
