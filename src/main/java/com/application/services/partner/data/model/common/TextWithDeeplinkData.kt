package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A server text with the deep link a tap on it opens (a dialog's button). */
data class TextWithDeeplinkData(
    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,
)
