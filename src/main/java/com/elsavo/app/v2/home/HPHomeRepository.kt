package com.elsavo.app.v2.home

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.HomeCategories
import com.elsavo.app.v2.beans.NotificationStatus
import com.elsavo.app.v2.beans.TopContainer
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategory.HPShopCatWidgetConfig
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

/** The supplies home's repository: what the last home load kept (header card, page settings, categories, notification status). */
class HPHomeRepository(scope: CoroutineScope? = null) : BaseHPRepository(scope) {

    /** The header's top card of the last home meta. */
    var headerData: TopContainer? = null

    /** The home's page settings, as the meta gave them. */
    var pageConfig: JsonElement? = null

    /** The categories of the account's city, as last loaded (null when that call failed). */
    var categories: HomeCategories? = null

    /** Whether the outlet subscribed to the module's notifications (null until known). */
    var notificationStatus: NotificationStatus? = null

    /**
     * The two category rails of [categoryList]: the category tiles and the shop-by-category grid, both at rail
     * [railIndex] of [pageName], reporting [impressionData] when seen.
     */
    fun buildCategoryWidgets(
        categoryList: List<CategoryV2>?,
        railIndex: Int,
        impressionData: JsonObject?,
        pageName: String,
        viewModel: BaseHPVM<*, *>,
    ): Pair<HPCategoriesWidgetConfig, HPShopCatWidgetConfig> {
        val categories = HPCategoriesWidgetConfig(categoryList)
        val shopByCategory = HPShopCatWidgetConfig(categoryList)
        listOf(categories, shopByCategory).forEach {
            it.viewModel = viewModel
            it.position = railIndex
            it.pageName = pageName
            it.widgetType = "rail"
            it.impressionData = impressionData
        }
        return categories to shopByCategory
    }

    companion object {
        /** Whether the outlet subscribed to the module's notifications: `response.Subscribed`. Guessed path. */
        const val NOTIFICATION_STATUS_URL = "hp/notifications/status"
    }
}
