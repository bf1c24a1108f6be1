package com.application.services.partner.menu.home.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.InputSelectionItem

/** The selected outlet's inventory: item search, the categories to jump to, and the menus a fulfilment type covers. */
class InventoryRepository(private val api: InventoryApi) : BaseRepo() {

    suspend fun search(query: String, deliveryType: String, outOfStockOnly: Boolean): Result<InventorySearchResponse> =
        safeApiCall { api.search(AppPreferences.resId, deliveryType, query, outOfStockOnly) }

    /** The categories of the outlet's menu; none when the call fails. */
    suspend fun fetchItems(): MenuFabData =
        safeApiCall { api.categories(AppPreferences.resId) }.getOrElse { MenuFabData() }

    /** One choice per menu [deliveryType] covers ("DELIVERY_TAKEAWAY": delivery and takeaway), the first selected. */
    fun getOptions(deliveryType: String): List<InputSelectionItem> =
        deliveryType.split('_').filter { it.isNotBlank() }.mapIndexed { index, type ->
            InputSelectionItem.RadioSelectionItem(
                displayText = type.lowercase().replaceFirstChar { it.uppercase() },
                value = type,
                key = deliveryType,
                isSelected = index == 0,
            )
        }
}
