/*
 * Opens the order's support flow, then tracks a support-tap analytics event.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.utils.AppPreferences

internal suspend fun orderDetailSupportCoroutine(
    fragment: OrderDetailFragment,
    order: OrderItem?,
) {
    // Because run is inline, these returns leave the whole function: a null order or null build
    // result ends it before tracking, while a null supportInteraction skips only this block.
    fragment.supportInteraction?.run {
        openSupportFeature(
            SupportOrderIssueDetail.build(order ?: return) ?: return,
            fragment.analyticsSource?.takeIf { it.isNotBlank() }
                ?: "order_details_screen",
        )
    }
    AnalyticsEvent2(
        "past_order_detail_support_tap",
        arrayOf(
            "order_details_screen",
            fragment.analyticsSource,
            AppPreferences.userId,
            order?.id,
            order?.status,
        ),
    ).track()
}
