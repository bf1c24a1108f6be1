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

/** The merchant terms of an outlet: whether it agreed already, else the terms, the offer ([fpoId]) and the options to pick from. */
data class MerchantTermsPOJO(@SerializedName("response") val response: Response? = null) {
    data class Response(
        @SerializedName("accepted") val accepted: Boolean? = null,
        @SerializedName("fpo_id") val fpoId: Long? = null,
        @SerializedName("terms") val terms: String? = null,
        @SerializedName("options") val options: List<String>? = null
    )
}
