package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Asks for one support option with its sub-options; no id asks for the root of the help tree. */
class OptionsRequest(
    @Expose @SerializedName("option_id") val optionId: String? = null,
)
