package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A dish's chosen customisation: its name, price, and how many of it (count) in how many units (quantity). */
class Customisation(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("price") val price: Double = 0.0,
    @Expose @SerializedName("quantity") val quantity: Int = 0,
    @Expose @SerializedName("count") val count: Int = 0,
)
