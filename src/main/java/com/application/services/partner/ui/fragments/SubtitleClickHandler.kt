package com.application.services.partner.ui.fragments

import android.view.View

/** The deactivate sheet's close text closes the sheet. */
class SubtitleClickHandler(private val sheet: RushModeDeactivateBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.dismissAllowingStateLoss()
    }
}
