/*
 * Deletes a single order from the repository's local data source cache.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.order.OrderItem

suspend fun removeOrderFromCache(repo: NewOrdersRepo, orderItem: OrderItem) {
    repo.localDataSource.deleteOrder(orderItem)
}
