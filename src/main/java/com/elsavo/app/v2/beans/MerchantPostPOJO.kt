package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The answer to the merchant terms page's eligibility request: whether a promotion is offered, and which. */
data class MerchantPostPOJO(
    @SerializedName("response") val response: Response? = null
) {
    data class Response(
        @SerializedName("is_eligible") val isEligible: Boolean? = null,
        @SerializedName("promotion") val promotion: String? = null,
        @SerializedName("valid_till") val validTill: String? = null
    )
}
