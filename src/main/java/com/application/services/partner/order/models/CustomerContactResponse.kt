package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The number an outlet may call an order's customer on. */
data class CustomerContactResponse(
    @Expose @SerializedName("contact") val contact: String? = null,
)
