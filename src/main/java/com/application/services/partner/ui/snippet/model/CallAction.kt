package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A click that dials a number. */
class CallAction(
    @Expose @SerializedName(value = "phone_number", alternate = ["number", "phone"]) val phoneNumber: String? = null
)
