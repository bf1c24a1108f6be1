package com.application.services.partner.screens.verifycontactdetails.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the verify screen shows for an email or landline just saved, and the token that resends
 * its verification; type is "email" or "landline".
 */
@Parcelize
data class VerifyContactDetailsData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("token") val token: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("resend_text") val resendText: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null
) : Parcelable
