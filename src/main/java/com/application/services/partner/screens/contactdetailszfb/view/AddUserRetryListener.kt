package com.application.services.partner.screens.contactdetailszfb.view

/** The add-staff screen's error state button: loads the outlet's add-user page again. */
class AddUserRetryListener(private val fragment: AddUserFragment) : (Int) -> Unit {
    override fun invoke(state: Int) {
        fragment.viewModel?.loadPermissions()
    }
}
