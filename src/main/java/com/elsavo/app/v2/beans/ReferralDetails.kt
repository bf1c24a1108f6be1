package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The outlet's refer-and-earn offer: its title, description (HTML), code and the message shared with it. */
data class ReferralDetails(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("ReferralCode") val referralCode: String? = null,
    @SerializedName("ShareMessage") val shareMessage: String? = null,
)
