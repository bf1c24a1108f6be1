package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig
import com.google.gson.JsonParser

/** An order's reorder button was tapped: its items go back into the cart, which then opens; a failure is shown. */
class ReorderTask(private val vm: OrderListingVM, private val config: HPOrderHistoryItemWidgetConfig) {

    suspend fun run() {
        val orderId = config.item?.orderId ?: return
        val (response, error) = vm.repository.repeatOrder("order_history", orderId)
        if (response == null) {
            vm.errorEvent.value = error as HPError?
            return
        }
        vm.onApiResponse(JsonParser.parseString(response).takeIf { it.isJsonObject }?.asJsonObject, "repeat_order")
        vm.redirectionEvent.value = RedirectionController.RedirectionRequest("CART", sources = arrayOf("order_history"))
    }
}
