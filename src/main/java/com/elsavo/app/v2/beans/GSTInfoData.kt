package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/**
 * One GST option of the sign-up step: a GSTIN on record ([gstin]) or a custom one the user types ([customGstin],
 * held while typing in [gstNumber]), its title, whether it is picked, hidden or shown without its radio, whether a
 * number is required and the server's error for it.
 */
data class GSTInfoData(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Gstin") val gstin: String? = null,
    @SerializedName("CustomGstin") val customGstin: String? = null,
    @SerializedName("IsCustom") val isCustom: Boolean? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("IsHidden") val isHidden: Boolean? = null,
    @SerializedName("HideOption") val hideOption: Boolean? = null,
    @SerializedName("IsGstRequired") val isGstRequired: Boolean? = null,
    @SerializedName("ErrorMessage") val errorMessage: String? = null,
    @SerializedName("GstNumber") var gstNumber: String? = null,
)
