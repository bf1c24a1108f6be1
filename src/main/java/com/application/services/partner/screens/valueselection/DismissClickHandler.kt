/*
 * Dismisses the sheet on any click, allowing state loss, whichever view was clicked.
 */
package com.application.services.partner.screens.valueselection

import android.view.View

class DismissClickHandler(private val sheet : ValueSelectBottomSheet) : (View) -> Unit {
    override fun invoke(p1: View) {
        sheet.dismissAllowingStateLoss()
    }
}
