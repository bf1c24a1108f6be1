/*
 * Click handler that dismisses the given sheet, allowing state loss.
 */
package com.application.services.partner.screens.inputselection

import android.view.View

class DismissOnClick(private val sheet: InputSelectionBottomSheet) : Function1<View, Unit> {
    override fun invoke(it: View) {
        sheet.dismissAllowingStateLoss()
    }
}
