/*
 * When the submitted list's size changed, posts a ScheduleRunnable to the sheet's controller
 * layout; otherwise it does nothing.
 */
package com.application.services.partner.screens.valueselection

class SheetActionRunnable(
    private val isListSizeSame: Boolean,
    private val sheet: ValueSelectBottomSheet
) : Runnable {
    override fun run() {
        if (!isListSizeSame) {
            sheet.binding?.controllerLayout?.post(ScheduleRunnable(sheet))
        }
    }
}
