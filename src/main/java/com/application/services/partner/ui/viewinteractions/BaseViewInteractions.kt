package com.application.services.partner.ui.viewinteractions

import com.application.services.partner.data.model.order.OrderItem

/** What an order list hears from its rows: an action on an order, alone or with a list of what it picked. */
interface BaseViewInteractions {
    fun onOrderItemAction(actionType: Int, position: Int, item: OrderItem, message: String?)

    fun onOrderItemListAction(
        actionType: Int,
        position: Int,
        item: OrderItem,
        data: List<Any?>?,
        subList: Boolean,
        firstText: String,
        secondText: String,
    )
}
