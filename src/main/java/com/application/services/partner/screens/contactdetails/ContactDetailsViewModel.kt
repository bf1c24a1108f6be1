package com.application.services.partner.screens.contactdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.utils.AppDataStore
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

/** The contact-details screen's model: the signed-in user's contact details, as stored, then as the server has them. */
class ContactDetailsViewModel(
    val repo: ContactDetailsRepo,
    val curator: ContactDetailsCurator,
) : ViewModel() {

    val contactDetails = MutableLiveData<UserData?>()

    /** Reads the contact details again (after a change to them): the stored ones at once, the server's (then stored) once they come. */
    fun fetchContactDetails() {
        contactDetails.value = AppPreferences.getUserData()
        viewModelScope.launch {
            AppDataStore.configsRepo.getCurrentUserProfile().onSuccess {
                AppDataStore.saveUserProfile(it)
                contactDetails.value = AppPreferences.getUserData()
            }
        }
    }

    /** A sheet opened from the page (an edit, a code check) has closed with its result: the details are read again. */
    fun onDialogResult() = fetchContactDetails()
}
