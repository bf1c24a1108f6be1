/*
 * Maps order status names to integer codes. @JvmField exposes the map to Java as a plain static
 * field.
 */
package com.application.services.partner.order.utils

object OrderStatusCodes {
    @JvmField
    val codesByStatus: Map<String, Int> = mapOf(
        "PREPARING" to 1,
        "READY" to 2,
        "ARRIVED" to 3,
        "ACCEPTED" to 4,
        "DISPATCHED" to 5
    )
}
