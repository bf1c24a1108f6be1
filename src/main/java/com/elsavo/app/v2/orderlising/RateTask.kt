package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig

/** An order's rate button was tapped: the rating popup ("NPS") opens, with no score picked yet. */
class RateTask(private val vm: OrderListingVM, private val config: HPOrderHistoryItemWidgetConfig) {

    fun run() {
        if (config.item?.orderId == null) return
        vm.redirectionEvent.value = RedirectionController.RedirectionRequest("NPS")
    }
}
