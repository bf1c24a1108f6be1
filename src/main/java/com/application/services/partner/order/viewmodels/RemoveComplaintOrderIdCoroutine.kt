/*
 * Drops an order ID from the shared complaint set and from the view model's complaint and ring
 * IDs, then resyncs realtime orders.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.network.NotificationTabs

private suspend fun OrdersVM.removeRealtimeComplaintOrderId(orderId: String) {
    NotificationTabs.complaintOrderIds.remove(orderId)
    this@removeRealtimeComplaintOrderId.realtimeComplaintIds.remove(orderId)
    this@removeRealtimeComplaintOrderId.realtimeRingIds.remove(orderId)
    this@removeRealtimeComplaintOrderId.syncRealtimeOrders()
}
