/*
 * Forwards each click action and the view model's identity config to the sheet's selection view,
 * if present.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.uikit.utils.ClickAction

class ClickActionHandler(val sheet: ValueSelectBottomSheet) : (ClickAction) -> Unit {
    override fun invoke(p1: ClickAction) {
        sheet.valueSelectionView?.showClickAction(p1, sheet.viewModel.identityConfig)
    }
}
