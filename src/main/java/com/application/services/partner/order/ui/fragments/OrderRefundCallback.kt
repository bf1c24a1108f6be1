package com.application.services.partner.order.ui.fragments

/** The screen that opened the refund sheet: told the reason once a refund from the order history is submitted. */
interface OrderRefundCallback {
    fun onRefundSubmitted(reason: String?)
}
