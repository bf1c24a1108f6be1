package com.elsavo.app.v2.beans

/** The server's answer on a referral code (sign-up step 1): the message to show under the code. */
data class ReferralPOJO(val response: ReferralResponse? = null) {
    data class ReferralResponse(val details: ReferralDetailsMessage? = null)
    data class ReferralDetailsMessage(val message: String? = null)
}
