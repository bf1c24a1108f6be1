package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.catalogue.data.CatalogueRequest
import com.application.services.partner.menu.catalogue.data.ItemRequest
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.utils.AppPreferences
import com.google.gson.JsonObject

/** Builds the item editor's requests for the selected outlet and keeps the tags the server suggested. */
class CatalogueHelper {

    /** The tags last suggested for the item open in the editor. */
    var autoTags: List<String> = emptyList()
        private set

    fun setAutoTags(tags: List<String>?) {
        autoTags = tags.orEmpty()
    }

    /** A category named like [itemData], placed at [position] of its menu. */
    fun buildCategoryRequest(itemData: MenuItemRVData, position: Int): JsonObject = JsonObject().apply {
        addProperty("res_id", AppPreferences.resId)
        addProperty("delivery_type", itemData.deliveryType)
        addProperty("name", itemData.name)
        addProperty("position", position)
    }

    /** A new catalogue item made from [itemData]. */
    fun buildNewItemRequest(itemData: MenuItemRVData): ItemRequest = itemRequest(itemData, "CREATE")

    /** [itemData]'s catalogue item saved into its menu. */
    fun buildAddItemRequest(itemData: MenuItemRVData): ItemRequest = itemRequest(itemData, "ADD")

    private fun itemRequest(itemData: MenuItemRVData, action: String) = ItemRequest(
        resId = AppPreferences.resId,
        deliveryType = itemData.deliveryType,
        action = action,
        catalogueRequest = CatalogueRequest(
            catalogueId = itemData.catalogueId,
            name = itemData.name,
            description = itemData.description,
            price = itemData.price,
            categoryId = itemData.categoryId,
            tags = itemData.tags,
        ),
    )
}
