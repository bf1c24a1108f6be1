package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.basePaymentHelper.DefaultPaymentMethodCallback
import payments.zomato.paymentkit.basePaymentHelper.MakePaymentCallback
import payments.zomato.paymentkit.basePaymentHelper.MakePaymentWithRetryCallback
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryResultInfo
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest

/** The payment client the host app makes for a service (PaymentSdkCommunicator.getPaymentsClient), which the cart's pay helper calls. */
interface PaymentsFunctions {
    /** Asks for the user's default payment method; the callback hears it. */
    fun getUserDefaultPaymentMethod(callback: DefaultPaymentMethodCallback, request: DefaultPaymentMethodRequest)

    /** Pays for a made order with the method; the callback hears how it ended. */
    fun makePayment(
        context: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        callback: MakePaymentCallback,
        extraEligibilityInfo: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    )

    /** Pays for a made order with the method, offering other methods when it fails. */
    fun makePaymentWithRetry(
        context: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        callback: MakePaymentWithRetryCallback,
        extraEligibilityInfo: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    )

    /** The payment-method page for the request, opened for its result. */
    fun selectPaymentMethod(context: Context, request: PaymentMethodRequest): Intent?

    /** The retry page (other methods) for a failed payment, opened for its result. */
    fun showRetryPaymentMethodsScreen(context: Context, request: RetryPaymentMethodRequest): Intent?

    /** The method a payment-method or retry page's result picked. */
    fun getPaymentInstrument(intent: Intent): PaymentInstrument?

    /** What the eligibility page's result adds to the payment (a card's consent, ...). */
    fun getExtraEligibilityInfo(intent: Intent): HashMap<String, String>?

    /** The payment-with-retry page's result. */
    fun processMakePaymentWithRetryResult(intent: Intent): MakePaymentWithRetryResultInfo?
}
