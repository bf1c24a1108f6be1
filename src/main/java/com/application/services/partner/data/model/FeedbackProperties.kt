/*
 * Wraps an optional callback phone number sent under callback_number, null by default.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackProperties(
    @SerializedName("callback_number")
    @Expose
    val callbackNumber: String? = null

)
