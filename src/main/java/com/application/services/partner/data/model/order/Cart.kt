package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An order's cart: its dishes and the bill lines printed under them. */
data class Cart(
    @Expose @SerializedName("items") val items: CartItems? = null,
    @Expose @SerializedName("deliveryCharge") val deliveryCharge: CartCharge? = null,
    @Expose @SerializedName("charges") val charges: List<CartCharge?>? = null,
    @Expose @SerializedName("discounts") val discounts: Discounts? = null,
    @Expose @SerializedName("total") val total: CartCharge? = null,
    @Expose @SerializedName("taxes") val taxes: CartCharge? = null,
)

/** The dishes of a cart. */
data class CartItems(
    @Expose @SerializedName("dishes") val dishes: List<Dish?>? = null,
)

/** One bill line of a cart. */
data class CartCharge(
    @Expose @SerializedName("details") val details: ChargeDetails? = null,
)

/** A bill line's name and amount as the server formats them. */
data class ChargeDetails(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
)
