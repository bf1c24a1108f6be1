package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.SerializedName

/** Asks the tags the server suggests for an item, by its delivery and single-serve ids. */
data class AutoTagsRequest(
    @SerializedName("delivery_item_id") val deliveryItemId: String?,
    @SerializedName("single_serve_item_id") val singleServeItemId: String?,
)
