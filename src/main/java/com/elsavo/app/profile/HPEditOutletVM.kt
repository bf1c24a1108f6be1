package com.elsavo.app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.utilities.SingleLiveEvent

/**
 * The outlet edit page's model: its contact numbers as the server keeps them (a new number is a blank row to fill, a
 * deleted one leaves the list; each change posts the whole list, which the page draws again; a tapped one opens its
 * phone page), the outlet's place and id, and whether its delivery address is open for editing.
 */
class HPEditOutletVM : ViewModel() {

    val contacts = MutableLiveData<List<OutletContactInfo>>()

    fun addContact() {
        contacts.value = contacts.value.orEmpty() + OutletContactInfo()
    }

    fun deleteContact(contact: OutletContactInfo) {
        contacts.value = contacts.value.orEmpty() - contact
    }

    /** The outlet's place and id as the page shows them (what its location check is opened with). */
    var editOutletFields = EditOutletFields()

    /** Whether the delivery address is shown for editing. */
    val showDeliveryAddress = MutableLiveData<Boolean>()

    fun onEditOutletClick(show: Boolean) {
        showDeliveryAddress.value = show
    }

    /** A row's call to action (the PAN card's), for the page to carry out. */
    val actionEvent = SingleLiveEvent<CTAAction>()

    fun handleAction(action: CTAAction) {
        actionEvent.value = action
    }

    /** A contact tapped, whose phone page the page opens: a number is changed with the OTP sent to it. */
    val editContactEvent = SingleLiveEvent<OutletContactInfo>()
    val errorEvent = SingleLiveEvent<HPError?>()

    /** A contact of [type] ("outlet") tapped, [name] and [number] as listed ([isPrimary] whether it is the main one). */
    fun updateContactInfo(type: String, name: String?, number: String?, isPrimary: Boolean) {
        editContactEvent.value = OutletContactInfo(name, number, isPrimary)
    }

    /** Reads the contact numbers of the outlet [outletId]; a failed call goes to the error event. */
    fun loadContacts(outletId: String?) {
        viewModelScope.launch {
            val (json, error) = BaseHPRepository().getRequest(NetworkConstants.BaseUrlConstants.OUTLET_CONTACTS_URL, mapOf("outletId" to outletId))
            if (error != null) errorEvent.value = error
            else contacts.value = Gson().fromJson(JsonParser.parseString(json as String).asJsonObject["response"], object : TypeToken<List<OutletContactInfo>>() {}.type)
        }
    }

    /** The outlet's coordinates and id. */
    data class EditOutletFields(val latitude: Double? = null, val longitude: Double? = null, val outletId: String? = null)
}
