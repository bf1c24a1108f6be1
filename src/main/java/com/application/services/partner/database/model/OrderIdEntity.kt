/*
 * Pairs an order id, empty by default, with an optional nullable tag.
 */
package com.application.services.partner.database.model

data class OrderIdEntity(
    val orderId: String = "",
    val orderIdTag: String? = null
) {
    companion object
}
