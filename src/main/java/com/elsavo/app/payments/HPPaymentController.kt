package com.elsavo.app.payments

import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.models.PaymentInstrument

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

    /** The payment being made, by its guid. */
    var paymentGuid: String? = null
        private set

    /**
     * Starts paying [amount] ([amountText] as shown) for [paymentGuid] on behalf of [userName]. The payment kit is a
     * stand-in in this build, so the payment stays unpaid.
     */
    fun startPayment(paymentGuid: String?, amount: String?, amountText: String?, userName: String?) {
        this.paymentGuid = paymentGuid
        amount?.let { updateAmount(it) }
    }

    /** Keeps the amount across the screen's re-creation. */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_AMOUNT, amount)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.getString(KEY_AMOUNT)?.let { amount = it }
    }

    /** True when the result is the controller's own; it starts no screen for a result, so none is. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    /** The screen is gone: the pending amount goes with it. */
    fun onDestroy() {
        amount = null
    }

    /** What the paying screen hears while the user picks how to pay. */
    interface PaymentCallback {
        fun onPaymentMethodTypeSelected(type: String)
        fun onPaymentInstrumentSelected(instrument: PaymentInstrument?)
        fun onPaymentInstrumentUpdated(instrument: PaymentInstrument?)
        fun onRetryClicked()
    }

    /** What the paying screen hears of a payment once it is made. */
    interface PaymentStatusListener {
        fun onPaymentStarted()
        fun onPaymentSuccess(paymentGuidStr: String)
        fun onPaymentFailure(paymentGuidStr: String, msg: String)
        fun onPaymentPending(paymentGuidStr: String, message: String?)
        fun onPaymentCancelled()
        fun onPaymentMessageReceived(message: String?)
    }

    /** Both of a paying screen's listeners, each call doing nothing until the screen overrides it. */
    interface PaymentListeners : PaymentCallback, PaymentStatusListener {
        override fun onPaymentMethodTypeSelected(type: String) {}

        override fun onPaymentInstrumentSelected(instrument: PaymentInstrument?) {}

        override fun onPaymentInstrumentUpdated(instrument: PaymentInstrument?) {}

        override fun onRetryClicked() {}

        override fun onPaymentStarted() {}

        override fun onPaymentSuccess(paymentGuidStr: String) {}

        override fun onPaymentFailure(paymentGuidStr: String, msg: String) {}

        override fun onPaymentPending(paymentGuidStr: String, message: String?) {}

        override fun onPaymentCancelled() {}

        override fun onPaymentMessageReceived(message: String?) {}

        /** The cart's payment was picked. */
        fun onPaymentSelected(paymentInstrument: PaymentInstrument?) {}

        /** The cart asked for an action ([type] names it). */
        fun onCartAction(type: String) {}

        /** The cart could not be loaded with [paymentInstrument] picked. */
        fun onCartLoadFailed(paymentInstrument: PaymentInstrument?) {}

        /** The cart was closed. */
        fun onCartClosed() {}
    }

    private companion object {
        const val KEY_AMOUNT = "hp_payment_amount"
    }
}
