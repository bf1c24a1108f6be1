package com.application.services.partner.menu.catalogue.ui.model

import com.google.gson.annotations.SerializedName

/** The item open in the item editor: its ids in the delivery and single-serve menus and its photos. */
data class CatalogueUiModel(
    val deliveryItemId: String? = null,
    val singleServeItemId: String? = null,
    val mediaList: List<CatalogueMedia>? = null,
)

/** One photo of an item; [status] 2 is a rejected photo. */
data class CatalogueMedia(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("status") val status: Int? = null,
)
