package com.application.services.partner.screens.editcontactdetails.model

/**
 * The edit-contact-details screen's state: its rows, whether a save is running, the edits made so
 * far (per contact, field to value) and the last error.
 */
data class EditContactDetailsState(
    val items: List<Any?>,
    val isLoading: Boolean,
    val edits: LinkedHashMap<String, Map<String, String>>,
    val error: String?,
)
