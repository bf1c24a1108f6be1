package com.application.services.partner.screens.contactdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.utils.AppPreferences

/** The contact-details screen's model: the signed-in user's contact details, as stored. */
class ContactDetailsViewModel(
    val repo: ContactDetailsRepo,
    val curator: ContactDetailsCurator,
) : ViewModel() {

    val contactDetails = MutableLiveData<UserData?>()

    /** Reads the contact details again (after a change to them). */
    fun fetchContactDetails() {
        contactDetails.value = AppPreferences.getUserData()
    }

    /** A sheet opened from the page (an edit, a code check) has closed with its result: the details are read again. */
    fun onDialogResult() = fetchContactDetails()
}
