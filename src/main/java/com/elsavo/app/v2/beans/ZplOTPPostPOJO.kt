package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The answer to a pay-later order's OTP check. */
data class ZplOTPPostPOJO(
    @SerializedName("Response") val response: ZplOTPPostResponse? = null,
)
