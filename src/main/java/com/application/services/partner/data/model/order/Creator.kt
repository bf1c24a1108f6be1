package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The customer who placed an order. */
data class Creator(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("imageUrl") val imageUrl: String? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @Expose @SerializedName("address") val address: CreatorAddress? = null,
    @Expose @SerializedName("orderCount") val orderCount: Int? = null,
)

/** Where the customer gets the order: the full line and its locality. */
data class CreatorAddress(
    @Expose @SerializedName("line") val line: String? = null,
    @Expose @SerializedName("locality") val locality: String? = null,
)
