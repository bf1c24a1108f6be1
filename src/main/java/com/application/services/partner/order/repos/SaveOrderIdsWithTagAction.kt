/*
 * Replaces a tag's cached ids: old rows are deleted, then non-null ids are inserted, and a null
 * list leaves the tag empty.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.database.model.OrderIdEntity

suspend fun saveOrderIdsWithTag(repo: NewOrdersRepo, tag: String, orderIds: List<String?>?) {
    repo.localDataSource.deleteByTag(tag)
    repo.localDataSource.insertAll(
        orderIds
            ?.filterNotNull()
            ?.map { orderId -> OrderIdEntity(orderId, tag) }
            ?: listOf()
    )
}
