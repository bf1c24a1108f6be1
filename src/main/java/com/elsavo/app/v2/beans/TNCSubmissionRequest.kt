package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** Step 4's terms acceptance: the body of `NetworkConstants.TNC_SUBMIT_URL` (its one caller passes the user id). */
data class TNCSubmissionRequest(
    @SerializedName("userId") val userId: Int
)
