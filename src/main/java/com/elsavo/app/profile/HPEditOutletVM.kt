package com.elsavo.app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.utilities.SingleLiveEvent

/**
 * The outlet edit page's model: its contact numbers as the page edits them (a new number is a blank row to fill, an
 * edited one replaces its row, a deleted one leaves the list; each change posts the whole list, which the page draws
 * again), the outlet's place and id, and whether its delivery address is open for editing.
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

    /**
     * Keeps a contact of [type] ("outlet") as typed: the row with [number] takes [name] and [isPrimary] (keeping
     * whether it was verified), else a new row is added.
     */
    fun updateContactInfo(type: String, name: String?, number: String?, isPrimary: Boolean) {
        val list = contacts.value.orEmpty()
        val existing = list.firstOrNull { it.contactNumber == number }
        val updated = OutletContactInfo(name, number, isPrimary, existing?.isVerified)
        contacts.value = if (existing == null) list + updated else list.map { if (it === existing) updated else it }
    }

    /** The outlet's coordinates and id. */
    data class EditOutletFields(val latitude: Double? = null, val longitude: Double? = null, val outletId: String? = null)
}
