package com.application.services.partner.screens.editcontactdetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the edit-contact-details page is opened with: its title and the fields it edits. */
@Parcelize
data class EditList(
    val title: String? = null,
    val items: List<EditItem>? = null,
) : Parcelable

/**
 * One editable field of a contact: the contact it belongs to ([contactId]), the field ([key]:
 * "phone" and "photo" have their own rows, any other is a text field), its label and its value.
 */
@Parcelize
data class EditItem(
    val contactId: String? = null,
    val key: String? = null,
    val title: String? = null,
    val value: String? = null,
) : Parcelable
