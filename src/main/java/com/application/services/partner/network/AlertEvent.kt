package com.application.services.partner.network

/**
 * An event the app is alerted of while it runs (a push or socket message), as screens observe it.
 * [isAlert]: the event rings; [isRefresh]: the order lists it touches load again.
 */
sealed class AlertEvent(val isAlert: Boolean = false, val isRefresh: Boolean = false) {

    /** The test notification the troubleshooting screen asked the backend for has arrived. */
    object TestNotificationEvent : AlertEvent()

    /** A new order for the outlet, told by the order socket. */
    class NewOrder(val orderId: String?, isAlert: Boolean, isRefresh: Boolean) : AlertEvent(isAlert, isRefresh)

    /** A new order for the outlet, told by a push message. */
    class FcmNewOrder(val orderId: String?, isAlert: Boolean, isRefresh: Boolean) : AlertEvent(isAlert, isRefresh)

    /** A change to one of the outlet's orders ([updateType] says which, e.g. "live_customer_complaint"). */
    class OrderUpdate(val orderId: String?, val updateType: String?, isAlert: Boolean, isRefresh: Boolean) :
        AlertEvent(isAlert, isRefresh)

    /** The outlet's status changed: what shows it loads again. */
    class StatusRefresh(isAlert: Boolean, isRefresh: Boolean) : AlertEvent(isAlert, isRefresh)
}
