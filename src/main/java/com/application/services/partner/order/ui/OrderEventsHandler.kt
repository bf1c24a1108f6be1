/*
 * Contract for a screen that hosts the order list. It exposes the list adapter and OrdersVM,
 * receives order selection, action taps, refund reasons and detail clicks, and also inherits the
 * base view and fragment-hosting interactions.
 */
package com.application.services.partner.order.ui

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.viewinteractions.BaseViewInteractions
import com.application.services.partner.ui.viewinteractions.FragmentHost
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

interface OrderEventsHandler : BaseViewInteractions, FragmentHost {
    fun getAdapter(): ListAdapter
    fun getViewModel(): OrdersVM
    fun onOrderActionClick(orderItem: OrderItem, action: String)
    fun onOrderSelected(orderItem: OrderItem)
    fun onRefundReasonSelected(orderItem: OrderItem, reason: String)
    fun onOrderDetailsClick(orderItem: OrderItem)
}
