/*
 * Gives each click action to the handler currently held in the sheet's flow and dismisses the
 * sheet only when that handler reports the click consumed.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.uikit.utils.ClickAction

class ClickDismissHandler(val sheet: ValueSelectBottomSheet) : (ClickAction) -> Unit {
    override fun invoke(p1: ClickAction) {
        val clickConsumed = sheet.clickActionHandlerFlow.value.handleClickAction(p1)
        if(clickConsumed) {
            sheet.dismissAllowingStateLoss()
        }
    }
}
