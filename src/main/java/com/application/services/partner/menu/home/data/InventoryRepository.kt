package com.application.services.partner.menu.home.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.menu.catalogue.data.MenuVersionResponse
import com.application.services.partner.menu.home.helper.DeliveryTypeHelper
import com.google.gson.JsonObject
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.InputSelectionItem

/** The selected outlet's inventory: item search, the categories to jump to, and the menus a fulfilment type covers. */
class InventoryRepository(private val api: InventoryApi) : BaseRepo() {

    suspend fun search(query: String, deliveryType: String, outOfStockOnly: Boolean): Result<InventorySearchResponse> =
        safeApiCall { api.search(AppPreferences.resId, deliveryType, query, outOfStockOnly) }

    /** Puts [itemId] of the [deliveryType] menu in or out of stock. */
    suspend fun setStock(itemId: String, deliveryType: String, inStock: Boolean): Result<MenuVersionResponse> =
        safeApiCall {
            api.setStock(JsonObject().apply {
                addProperty("res_id", AppPreferences.resId)
                addProperty("delivery_type", deliveryType)
                addProperty("item_id", itemId)
                addProperty("in_stock", inStock)
            })
        }

    /** The categories of the outlet's menu; none when the call fails. */
    suspend fun fetchItems(): MenuFabData =
        safeApiCall { api.categories(AppPreferences.resId) }.getOrElse { MenuFabData() }

    /** One choice per menu [deliveryType] covers ("DELIVERY_TAKEAWAY": delivery and takeaway; SINGLE_SERVE stays one), the first selected. */
    fun getOptions(deliveryType: String): List<InputSelectionItem> =
        deliveryType.replace(DeliveryTypeHelper.SINGLE_SERVE, "SINGLE SERVE").split('_').filter { it.isNotBlank() }.mapIndexed { index, name ->
            val type = name.replace(' ', '_')
            InputSelectionItem.RadioSelectionItem(
                displayText = name.lowercase().replaceFirstChar { it.uppercase() },
                value = type,
                key = deliveryType,
                isSelected = index == 0,
            )
        }
}
