package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** One of an outlet's contact numbers as its edit page lists them; the primary one and unverified ones can't be deleted. */
data class OutletContactInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("is_primary") val isPrimary: Boolean? = null,
    @SerializedName("is_verified") val isVerified: Boolean? = null,
)
