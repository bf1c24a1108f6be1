package payments.zomato.paymentkit.basePaymentHelper

import kotlinx.coroutines.CancellableContinuation
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.models.PaymentInstrument
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The payments client's answer to the user's default payment method: the helper takes it as its current method,
 * redraws the cart button, and the waiting start() goes on with whether one came.
 */
class DefaultPaymentMethodCallback(
    private val helper: BasePaymentHelperImpl,
    private val continuation: Continuation<Boolean>
) {
    fun onSuccess(paymentInstrument: PaymentInstrument?) {
        helper.currentPaymentInstrument = paymentInstrument
        helper.isFetchingDefaultPaymentMethod = false
        helper.defaultPaymentMethodFetchedOnce = true
        helper.updateCartButtonData()
        helper.onDefaultPaymentMethodChanged()
        continuation.resume(true)
    }

    fun onFailure(message: String?) {
        helper.isFetchingDefaultPaymentMethod = false
        helper.defaultPaymentMethodFetchedOnce = true
        helper.updateCartButtonData()
        message?.let { helper.onPaymentSdkError(it) }
        continuation.resume(false)
    }
}

/** The payments client's answer to a payment: the waiting pay-bill step goes on with it. */
class MakePaymentCallback(
    private val continuation: CancellableContinuation<PaymentCompleteInfo>,
    private val helper: BasePaymentHelperImpl
) {
    fun onPaymentComplete(paymentCompleteInfo: PaymentCompleteInfo) {
        if (continuation.isActive) continuation.resume(paymentCompleteInfo)
    }

    /** The payment needs a page of the client's (a bank's page, an app): the helper opens it for its result. */
    fun onStartIntentForResult(intent: android.content.Intent, requestCode: Int) =
        helper.startIntentForResult(intent, requestCode)
}

/** The payments client's answer to a payment that may be retried with another method. */
class MakePaymentWithRetryCallback(
    private val continuation: CancellableContinuation<MakePaymentWithRetryCompleteInfo>,
    private val helper: BasePaymentHelperImpl
) {
    fun onPaymentComplete(completeInfo: MakePaymentWithRetryCompleteInfo) {
        if (continuation.isActive) continuation.resume(completeInfo)
    }

    /** The payment needs a page of the client's: the helper opens it for its result. */
    fun onStartIntentForResult(intent: android.content.Intent, requestCode: Int) =
        helper.startIntentForResult(intent, requestCode)
}
