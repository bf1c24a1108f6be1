package com.elsavo.app.v2.orderlising

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig

/** An order's rate button was tapped: the rating popup ("NPS") opens for the order, with no score picked yet. */
class RateTask(private val vm: OrderListingVM, private val config: HPOrderHistoryItemWidgetConfig) {

    fun run() {
        val orderNumber = config.item?.orderNumber ?: return
        // The popup's survey: its heading names the order (HPNPSData's fields).
        vm.redirectionEvent.value = RedirectionController.RedirectionRequest("NPS", JsonUtils.toJson(mapOf("heading" to "How was order $orderNumber?")))
    }
}
