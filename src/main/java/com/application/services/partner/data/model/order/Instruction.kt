package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The customer's instruction on an order or dish. */
data class Instruction(
    @Expose @SerializedName("text") val text: String? = null,
)
