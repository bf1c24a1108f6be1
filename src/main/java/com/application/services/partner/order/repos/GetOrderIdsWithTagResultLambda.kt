/*
 * Reads the order ids cached under a tag and wraps them in a page whose count equals the number of
 * items. An empty cache gives null instead of an empty success. A hit also tracks an analytics
 * event that carries the tag and the listed ids.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.models.OrderIdItem
import com.application.services.partner.order.models.OrderIdsPage
import com.application.services.partner.utils.AppPreferences

suspend fun getOrderIdsWithTagResult(
    repo: NewOrdersRepo,
    tag: String
): Result<OrderIdsPage>? {
    fun createOrderIdsPage(orderIds: List<String?>): OrderIdsPage {
        val items = orderIds.map { OrderIdItem(it) }
        return OrderIdsPage(items, items.size)
    }

    val list = repo.localDataSource.getOrderIdsByTag(tag).map { it.orderId }
    val result = if (list.isEmpty()) {
        null
    } else {
        // For example, two cached ids give a page of two items with a count of 2.
        Result.success(createOrderIdsPage(list))
    }

    // Only a cache hit is reported
    if (result != null) {
        AnalyticsEvent(
            "fetch_order_from_cache",
            tag, AppPreferences.getResId(), result.getOrNull()?.orderIds?.map { it.id }?.toString()
        ).track()
    }
    return result
}
