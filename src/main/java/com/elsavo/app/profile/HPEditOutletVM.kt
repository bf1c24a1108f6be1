package com.elsavo.app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsavo.app.v2.beans.OutletContactInfo

/**
 * The outlet edit page's model, so far its contact numbers as the page edits them: a new number is a blank row to
 * fill, a deleted one leaves the list. Each change posts the whole list, which the page draws again.
 */
class HPEditOutletVM : ViewModel() {

    val contacts = MutableLiveData<List<OutletContactInfo>>()

    fun addContact() {
        contacts.value = contacts.value.orEmpty() + OutletContactInfo()
    }

    fun deleteContact(contact: OutletContactInfo) {
        contacts.value = contacts.value.orEmpty() - contact
    }
}
