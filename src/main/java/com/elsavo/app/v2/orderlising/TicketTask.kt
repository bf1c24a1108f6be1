package com.elsavo.app.v2.orderlising

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig

/** An order's help button was tapped: a ticket ("TICKET") is raised for the order's number. */
class TicketTask(private val vm: OrderListingVM, private val config: HPOrderHistoryItemWidgetConfig) {

    fun run() {
        val orderNumber = config.item?.orderNumber ?: return
        vm.redirectionEvent.value = RedirectionController.RedirectionRequest("TICKET", JsonUtils.toJson(mapOf("OrderNumber" to orderNumber)))
    }
}
