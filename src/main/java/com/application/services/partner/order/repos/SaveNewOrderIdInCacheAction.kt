/*
 * Caches one order id under the fixed "active_orders" tag in the local data source.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.database.model.OrderIdEntity

suspend fun saveNewOrderIdInCache(repo: NewOrdersRepo, orderId: String) {
    val orderIdEntity = OrderIdEntity(orderId, "active_orders")
    repo.localDataSource.insertOrder(orderIdEntity)
}
