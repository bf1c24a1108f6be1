package com.elsavo.app.payments

/**
 * The supplies module's payment for a screen: what is to be paid. The screen that pays (credit bill, wallet
 * recharge) sets it as the user picks an option.
 */
class HPPaymentController {

    /** The amount the next payment is for, as the payment options give it. */
    var amount: String? = null
        private set

    fun updateAmount(amount: String) {
        this.amount = amount
    }
}
