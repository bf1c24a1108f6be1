package com.application.services.partner.screens.contactdetails

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo

/** The contact-details screen's model. */
class ContactDetailsViewModel(
    val repo: ContactDetailsRepo,
    val curator: ContactDetailsCurator,
) : ViewModel()
