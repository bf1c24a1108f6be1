package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.uikit.customviews.BoxDialog

/** The saved-contact alert's button on the manage-contacts page: the page reads the contact details again. */
class ContactSavedOkListener(private val fragment: ManageContactDetailsFragment) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        fragment.viewModel.fetchContactDetails()
    }
}
