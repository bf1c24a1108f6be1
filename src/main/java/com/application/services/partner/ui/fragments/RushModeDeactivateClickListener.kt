package com.application.services.partner.ui.fragments

import android.view.View

/** The deactivate sheet's button turns rush mode off. */
class RushModeDeactivateClickListener(private val sheet: RushModeDeactivateBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.viewModel?.setRushMode(false, null)
    }
}
