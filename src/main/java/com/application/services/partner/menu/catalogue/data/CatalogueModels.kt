package com.application.services.partner.menu.catalogue.data

import com.google.gson.annotations.SerializedName

/** An item save: the item's fields, whether it is created ("CREATE") or added ("ADD"), and the menu it goes to. */
data class ItemRequest(
    @SerializedName("res_id") val resId: String?,
    @SerializedName("delivery_type") val deliveryType: String?,
    @SerializedName("action") val action: String,
    @SerializedName("catalogue_request") val catalogueRequest: CatalogueRequest?,
)

data class CatalogueRequest(
    @SerializedName("catalogue_id") val catalogueId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("tags") val tags: ArrayList<String>?,
)

/** A menu change's answer: the menu version it made. */
data class MenuVersionResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("version") val version: String? = null,
)

data class AutoTagsResponse(
    @SerializedName("auto_tags") val autoTags: List<String>? = null,
)

/** Texts the server suggests for an item field. */
data class SuggestionsResponse(
    @SerializedName("suggestions") val suggestions: List<String>? = null,
)
