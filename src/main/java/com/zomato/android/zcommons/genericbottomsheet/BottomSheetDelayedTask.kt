/*
 * Runnable scheduled against the sheet: type 0 reruns its layout refresh, and any other type
 * leaves full-screen mode and rebuilds the sheet, but only while it still has a view.
 */
package com.zomato.android.zcommons.genericbottomsheet

class BottomSheetDelayedTask(private val sheet: BaseGenericBottomSheet, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> sheet.postLayoutRefresh()
            else -> {
                sheet.fullScreen = false
                if (sheet.view != null) {
                    sheet.setupSheet()
                }
            }
        }
    }
}
