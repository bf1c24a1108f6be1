package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The contact being edited: its user, email and phone, its name and photo, whether it is the signed-in user and can be
 * deleted, and which of its fields can be edited.
 */
@Parcelize
data class UserData(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_details") val phoneDetails: PhoneDetails? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("profile_image") val profileImage: String? = null,
    @SerializedName("is_self") val isSelf: Boolean? = null,
    @SerializedName("can_be_deleted") val canBeDeleted: Boolean? = null,
    @SerializedName("editable_fields") val editableFields: EditableFields? = null,
) : Parcelable

/** Which of a contact's fields the signed-in user may change. */
@Parcelize
data class EditableFields(
    @SerializedName("name") val name: Boolean? = null,
    @SerializedName("phone") val phone: Boolean? = null,
    @SerializedName("email") val email: Boolean? = null,
    @SerializedName("profile_photo") val profilePhoto: Boolean? = null,
) : Parcelable

/** A phone number with its country: the dialling code as a number ("91") and as shown ("+91"). */
@Parcelize
data class PhoneDetails(
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("isd_code") val isdCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
) : Parcelable
