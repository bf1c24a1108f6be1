package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One discount on an order's bill; the bill prints its details' name and amount. */
data class Discount(
    @SerializedName("details")
    @Expose
    val details: DiscountDetails? = null,
)
