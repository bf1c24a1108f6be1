package com.elsavo.app.payments

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest

/**
 * The supplies module's payment for a screen: what is to be paid, handed to the payment kit. Made with the paying
 * [activity] and its [listeners], startPayment opens the kit's options page for the payment; the method picked pays
 * (a saved card asks its CVV, then the bank's OTP), the payments server's status settles it and the listeners hear
 * the end. Made without an activity (a view model's), it only keeps the payment.
 */
class HPPaymentController @JvmOverloads constructor(
    private val activity: ComponentActivity? = null,
    private val listeners: PaymentListeners? = null,
) {
    private val helper = activity?.let { HPPaymentHelper(it, this) }

    /** The amount the next payment is for, as the payment options give it. */
    var amount: String? = null
        private set

    fun updateAmount(amount: String) {
        this.amount = amount
    }

    /** The payment being made, by its guid. */
    var paymentGuid: String? = null
        private set

    /** The screen's listeners, which hear the payment's course and end. */
    internal val paymentListeners: PaymentListeners? get() = listeners

    /**
     * Starts paying [amount] ([amountText] as shown) for [paymentGuid] on behalf of [userName]: the kit's pay helper
     * asks the user's default method, then the options page opens for the user to pick how to pay.
     */
    fun startPayment(paymentGuid: String?, amount: String?, amountText: String?, userName: String?) {
        this.paymentGuid = paymentGuid
        amount?.let { updateAmount(it) }
        val helper = helper ?: return
        listeners?.onPaymentStarted()
        activity?.lifecycleScope?.launch {
            helper.start(HPPaymentHelper.SdkData(amount, amountText, userName))
            helper.onChangePaymentClicked()
        }
    }

    /** After a failed payment: the kit's retry sheet offers the other methods; one picked pays again. */
    fun retryPayment() {
        listeners?.onRetryClicked()
        helper?.currentPaymentInstrument?.let { helper.showRetryPaymentMethodsScreen(it, RetryPaymentRequest()) }
    }

    /** Keeps the amount across the screen's re-creation. */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_AMOUNT, amount)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.getString(KEY_AMOUNT)?.let { amount = it }
    }

    /** True when the result is the controller's own; the kit's pages answer through the activity's result registry, so none comes here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    /** The screen is gone: the pending amount and the kit's pages' result hooks go with it. */
    fun onDestroy() {
        amount = null
        helper?.release()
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
