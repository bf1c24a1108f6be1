package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** An OTP sent back to unlock a secure activity ([secureActivity], e.g. "enable_credit"), with the plan it is for. */
data class PostOtpRequestBody(
    @SerializedName("SecureActivity") val secureActivity: String? = null,
    @SerializedName("Otp") val otp: String? = null,
    @SerializedName("SelectPlanData") val selectPlanData: SelectPlanData? = null,
)
