package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A dish's extra line, such as a note the customer added. */
data class Metadata(
    @Expose @SerializedName("text") val text: String? = null,
)
