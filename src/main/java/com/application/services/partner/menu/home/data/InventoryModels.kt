package com.application.services.partner.menu.home.data

import com.application.services.partner.ui.customviews.fab.MenuFab
import com.google.gson.annotations.SerializedName

/** A row of the inventory list: a category header ([itemId] null) or one of its items with its stock state and details. */
data class InventoryRow(
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("in_stock") val inStock: Boolean? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("media_url") val mediaUrl: String? = null,
)

data class InventorySearchResponse(
    @SerializedName("rows") val rows: List<InventoryRow>? = null,
)

/** The categories the jump button lists. */
data class MenuFabData(
    @SerializedName("items") val items: List<MenuFab.MenuFabItem> = emptyList(),
)
