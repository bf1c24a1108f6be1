package com.application.services.partner.screens.contactdetailszfb.view

/** The role's confirmation alert on the add-staff screen: its positive button goes on with the invite. */
class InviteDialogCallback(private val fragment: AddUserFragment) : () -> Unit {
    override fun invoke() {
        fragment.onInviteClicked()
    }
}
