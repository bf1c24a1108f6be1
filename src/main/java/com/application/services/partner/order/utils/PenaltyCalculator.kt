package com.application.services.partner.order.utils

import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.uikit.utils.ResourceUtils2

/**
 * What rejecting [order] costs the outlet, as the reject-order sheet tells it: the value of the
 * order's dishes. An order whose dishes carry no cost has none (null).
 */
class PenaltyCalculator(private val order: OrderItem) {
    fun calculate(): String? {
        val value = order.cart?.items?.dishes.orEmpty().sumOf { it?.totalCost ?: 0.0 }
        return if (value > 0) ResourceUtils2.getFormattedString(R.string.reject_order_penalty, "₹%.2f".format(value)) else null
    }
}
