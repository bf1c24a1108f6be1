package com.application.services.partner.screens.valueselection

/** After the option list changed its length: the sheet opens again to its content's new height. */
class ScheduleRunnable(private val sheet: ValueSelectBottomSheet) : Runnable {
    override fun run() {
        sheet.onContentViewReady(sheet.binding?.constraintRoot())
    }
}
