package com.application.services.partner.login.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The server's answer to an outlet-id check at login: whether the id is valid (status "success"),
 * the message to show, and the phone number and email registered for the outlet, each with its
 * caption.
 */
@Parcelize
class ValidateResIDResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("is_phone_registered") val isPhoneRegistered: Boolean? = null,
    @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose @SerializedName("phone_number_subtitle") val phoneNumberSubtitle: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("email_subtitle") val emailSubtitle: String? = null,
) : Parcelable
