package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig

/** An order's help button was tapped: the module's ticket screen ("TICKET") is asked for; none is routed yet, so nothing opens. */
class TicketTask(private val vm: OrderListingVM, private val config: HPOrderHistoryItemWidgetConfig) {

    fun run() {
        if (config.item?.orderNumber == null) return
        vm.redirectionEvent.value = RedirectionController.RedirectionRequest("TICKET")
    }
}
