package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The support option asked for, with its sub-options. */
class OptionsResponse(
    @Expose @SerializedName("option") val option: SupportOption? = null,
)
