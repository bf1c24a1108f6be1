package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The outlet's refer-and-earn offer: its title, description (HTML), code and the message shared with it. */
data class ReferralDetails(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("referral_code") val referralCode: String? = null,
    @SerializedName("share_message") val shareMessage: String? = null,
)
