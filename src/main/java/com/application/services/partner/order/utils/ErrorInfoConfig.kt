/*
 * Gson-mapped settings for an error info message: the info text, whether an info button is enabled
 * (false by default) and that button's text.
 */
package com.application.services.partner.order.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorInfoConfig (
    @Expose
    @SerializedName("info_text")
    val infoText: String? = null,

    @Expose
    @SerializedName("info_button_enabled")
    val infoButtonEnabled:Boolean=false,

    @Expose
    @SerializedName("info_button_text")
    val infoButtonText: String? = null
)
