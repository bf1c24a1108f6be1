package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A period the statement of account can be asked for: its label and its first and last day. */
data class SoaOption(
    @SerializedName("Label") val label: String? = null,
    @SerializedName("FromDate") val fromDate: String? = null,
    @SerializedName("ToDate") val toDate: String? = null,
)
