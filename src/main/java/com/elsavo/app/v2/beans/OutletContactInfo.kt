package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** One of an outlet's contact numbers as its edit page lists them; the primary one and unverified ones can't be deleted. */
data class OutletContactInfo(
    @SerializedName("Name") val contactName: String? = null,
    @SerializedName("Number") val contactNumber: String? = null,
    @SerializedName("IsPrimary") val isPrimary: Boolean? = null,
    @SerializedName("IsVerified") val isVerified: Boolean? = null,
)
