package com.application.services.partner.screens.contactdetails

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo

/** The model of the contact-details horizontal rows, on the contact-details calls. */
class HorizontalSnippetDataViewModel(val repo: ContactDetailsRepo) : ViewModel()
