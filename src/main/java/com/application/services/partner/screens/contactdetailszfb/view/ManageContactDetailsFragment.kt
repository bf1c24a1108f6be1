package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.screens.contactdetails.ContactDetailsFragment

/** The contact-details page of the contact-details-v2 link and the notifications' prompt. */
class ManageContactDetailsFragment : ContactDetailsFragment() {

    companion object {
        fun newInstance() = ManageContactDetailsFragment()
    }
}
