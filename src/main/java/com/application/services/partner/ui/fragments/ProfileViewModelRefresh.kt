/*
 * Callback that asks the sheet's view model, when present, to refresh with true.
 */
package com.application.services.partner.ui.fragments

class ProfileViewModelRefresh(val sheet: ProfileBottomSheet) : () -> Unit {
    override fun invoke() {
        val viewModel = sheet.viewModel
        if (viewModel != null) {
            viewModel.refresh(true)
        }
    }
}
