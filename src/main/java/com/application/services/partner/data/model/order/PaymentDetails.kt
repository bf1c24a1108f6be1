package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** How an order is paid: the amount as shown, the payment type (COD or PAID) and the method. */
data class PaymentDetails(
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("method") val method: String? = null,
)
