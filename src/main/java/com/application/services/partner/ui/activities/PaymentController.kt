package com.application.services.partner.ui.activities

/**
 * The partner app's payment for a screen (an ad booked): what is being paid. The payment kit is a
 * stand-in in this build, so a payment started stays unpaid.
 */
class PaymentController {

    /** The order being paid, and how much, as last started. */
    var orderId: String? = null
        private set
    var amount: Double? = null
        private set

    fun startPayment(
        orderId: String?,
        amount: Double?,
        amountText: String?,
        currencyCode: String?,
        name: String?,
        email: String?,
        offerId: String?,
        title: String?,
        token: String?,
        notes: String?,
    ) {
        this.orderId = orderId
        this.amount = amount
    }
}
