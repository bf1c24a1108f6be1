package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The customer's contact number for an order, as the support flows fetch it. */
class CustomerContactResponse(
    @Expose @SerializedName("customer_contact_number") val customerContactNumber: String = "",
)
