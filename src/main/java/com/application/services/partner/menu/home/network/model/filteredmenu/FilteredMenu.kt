/*
 * Gson models for the filtered menu. Categories hold subcategories, and a subcategory names its
 * items only by id. The full items, with their variants, sit in the separate top-level list and
 * are joined to those references through item_id. Every field is nullable with a null default, so
 * a missing key leaves null rather than failing.
 */
package com.application.services.partner.menu.home.network.model.filteredmenu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An outlet's menu as the item selection lists it: categories of subcategories naming their items, and the items. */
data class FilteredMenu(
    @Expose @SerializedName("categories") val categories: List<FilteredCategory>? = null,
    @Expose @SerializedName("items") val items: List<FilteredItem>? = null,
)

/**
 * Prices arrive as strings and are kept as sent. is_disabled is null when the server omits it, not
 * false.
 */
data class FilteredCategory(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("price") val price: String? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
    @Expose @SerializedName("subcategories") val subcategories: List<FilteredSubcategory>? = null,
)

/**
 * menuItems is read from the JSON key items, and each entry carries only the id to look up in
 * FilteredMenu.items.
 */
data class FilteredSubcategory(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("price") val price: String? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
    @Expose @SerializedName("items") val menuItems: List<FilteredItemRef>? = null,
)

/** A subcategory's reference to one of the menu's items. */
data class FilteredItemRef(
    @Expose @SerializedName("item_id") val itemId: String? = null,
)

data class FilteredItem(
    @Expose @SerializedName("item_id") val itemId: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("price") val price: String? = null,
    @Expose @SerializedName("unit") val unit: String? = null,
    /** The food-type mark's letter code ("v" veg, "n" non-veg, "e" egg...). */
    @Expose @SerializedName("icon_font") val iconFont: String? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
    @Expose @SerializedName("variants") val variants: List<FilteredVariant>? = null,
)

/**
 * Same shape as an item, minus the food-type mark and nested variants.
 */
data class FilteredVariant(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("price") val price: String? = null,
    @Expose @SerializedName("unit") val unit: String? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
)
