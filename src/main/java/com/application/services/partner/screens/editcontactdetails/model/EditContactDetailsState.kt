package com.application.services.partner.screens.editcontactdetails.model

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.verifycontactdetails.model.VerifyContactDetailsData

/**
 * The edit-contact-details screen's state: its rows, whether a save is running, the edits made so
 * far (per contact, field to value), the last error, and once saved the answer's dialog (or, for a saved email or
 * landline to verify first, its verification).
 */
data class EditContactDetailsState(
    val items: List<Any?>,
    val isLoading: Boolean,
    val edits: LinkedHashMap<String, Map<String, String>>,
    val error: String?,
    val isSaved: Boolean = false,
    val savedDialog: DialogData? = null,
    val verification: VerifyContactDetailsData? = null,
)

/** This state with [value] kept as the edit of field [key] of contact [contactId]; the last error is cleared. */
fun EditContactDetailsState.withEdit(contactId: String, key: String, value: String): EditContactDetailsState {
    val edits = LinkedHashMap(edits)
    edits[contactId] = edits[contactId].orEmpty() + (key to value)
    return copy(edits = edits, error = null)
}
