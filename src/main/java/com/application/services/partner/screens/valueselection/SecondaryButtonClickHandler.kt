/*
 * Shows the read-only state's secondary button on the selection view, if present, then dismisses
 * the sheet.
 */
package com.application.services.partner.screens.valueselection

import android.view.View

class SecondaryButtonClickHandler(private val sheet: ValueSelectBottomSheet) : (View) -> Unit {
    override fun invoke(p1: View) {
        sheet.valueSelectionView?.showButton(sheet.viewModel.readOnlyStateFlow.value.secondaryButton)
        sheet.dismissAllowingStateLoss()
    }
}
