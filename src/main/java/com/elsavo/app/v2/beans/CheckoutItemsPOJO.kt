package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The checkout's items as the server (or a checkout sheet's result) sends them: `response`, the delivery packages. */
data class CheckoutItemsPOJO(@SerializedName("response") val response: CheckoutItemsResponse? = null) {

    /** The checkout's delivery packages, each with its slot and products. */
    data class CheckoutItemsResponse(@SerializedName("Packages") val packages: List<CheckoutDeliveryPackage>? = null)
}
