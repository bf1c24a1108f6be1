package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** An order the server placed: its id. */
data class PlaceOrderResponse(
    @SerializedName("OrderId") val orderId: Long? = null,
)
