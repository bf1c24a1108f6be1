package com.application.services.partner.order.models

import com.google.gson.annotations.SerializedName

/** The answer to a request for more help: what was done, and the link the app opens next, if any. */
class AdditionalHelpResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
)
