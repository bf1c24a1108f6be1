/*
 * Asks the sheet to notify the list's completely visible items; it does nothing while the sheet
 * has no adapter.
 */
package com.zomato.android.zcommons.genericbottomsheet

class NotifyVisibleItemsCoroutine(private val sheet: BaseGenericBottomSheet) {
    suspend fun invokeSuspend() {
        val recyclerView = sheet.recyclerView
        sheet.adapter?.let { adapter -> sheet.notifyCompletelyVisibleItems(recyclerView, adapter) }
    }
}
