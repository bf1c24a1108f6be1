package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The contact being edited: its user, email and phone. */
@Parcelize
data class UserData(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_details") val phoneDetails: PhoneDetails? = null,
) : Parcelable

/** A phone number with its country: the dialling code as a number ("91") and as shown ("+91"). */
@Parcelize
data class PhoneDetails(
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("isd_code") val isdCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
) : Parcelable
