/*
 * Declares what a cart's pay helper must offer. Suspend calls fetch the default method and make
 * payments, builders give the cart button its data for each state, and request builders give the
 * payment models. Checks test server answers, and handlers take the user's taps and page results.
 * The pay-bill calls move the order from make-order through payment to status.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.content.Context
import android.content.Intent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * A cart's pay helper: the checkout button's states (loaders, phone verification, add/change method, place order)
 * and the pay-bill flow (make order, make payment, poll for status) through the payments client.
 */
interface BasePaymentHelper {
    suspend fun start(paymentSdkData: GenericPaymentSdkData?): Boolean
    suspend fun getDefaultPaymentMethod(): Boolean
    /**
     * Both suspend until the payment ends. The retry form yields MakePaymentWithRetryCompleteInfo,
     * the type MakePaymentWithRetryCallback resumes with; this one yields PaymentCompleteInfo, as
     * MakePaymentCallback does.
     */
    suspend fun makePayment(context: Context, paymentInstrument: PaymentInstrument): PaymentCompleteInfo
    suspend fun makePaymentWithRetry(context: Context, paymentInstrument: PaymentInstrument): MakePaymentWithRetryCompleteInfo

    fun addPaymentMethodCartButtonData(): GenericCartButtonData
    fun changePaymentMethodCartButtonData(): GenericCartButtonData
    fun getBothLoadersCartButtonData(): GenericCartButtonData
    fun getFetchingDefaultPaymentCartButtonData(): GenericCartButtonData
    fun getPayBillInProgressCartButtonData(): GenericCartButtonData
    fun getPhoneVerificationCartButtonData(): GenericCartButtonData
    fun getPlaceOrderCartButtonData(): GenericCartButtonData
    fun getCartButtonPaymentData(paymentMethodModel: PaymentInstrument): GenericPaymentData
    /**
     * Takes nothing and returns nothing, so it redraws from the helper's own state rather than
     * from arguments.
     */
    fun updateCartButtonData()

    fun getDefaultPaymentMethodRequest(): DefaultPaymentMethodRequest
    fun getPreMakeOrderModel(): PreOrderPaymentRequest
    fun getPostOrderPaymentRequest(): PostOrderPaymentRequest
    fun getOrderId(): String?

    fun isNextActionPlaceOrder(): Boolean
    fun isNextActionShowCancelAndPlaceOrder(): Boolean
    /**
     * Each check returns a String? rather than a Boolean. The status check also accepts a null
     * Resource.
     */
    fun isMakeOrderResponseInvalid(placeOrderResponse: PlaceOrderResponse): String?
    fun isMakePaymentResponseInvalid(makePaymentResponse: PaymentCompleteInfo): String?
    fun isPaymentStatusResponseInvalid(paymentStatusResponse: Resource<out PaymentStatusResponse>?): String?

    fun onCheckoutClicked()
    fun onChangePaymentClicked()
    fun onDefaultPaymentMethodChanged()
    /**
     * Receives the finished page's raw request code and result code, and an intent that may be
     * null.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun handleCartRefreshingState()
    fun handleMakeOrderSuccess(placeOrderResponse: PlaceOrderResponse)
    fun handleMakeOrderFailure(placeOrderResponse: PlaceOrderResponse, message: String)

    fun startPayBill()
    /**
     * The step type is nested in BasePaymentHelperImpl, so this interface depends on its
     * implementing class.
     */
    fun payBill(payBillStep: BasePaymentHelperImpl.PayBillStep)
    fun retryPayment()
    fun cancelPayment()
    /**
     * The null default for data is declared here. Kotlin forbids overrides from restating it, so
     * callers may omit data whichever implementation they hold.
     */
    fun showPaymentFailure(subtitle: String?, title: String?, data: ActionItemData? = null)
    fun showRetryPaymentMethodsScreen(paymentInstrument: PaymentInstrument, retryPaymentRequest: RetryPaymentRequest)
    fun openNoCvvFlow(noCvvDetailsData: NoCvvDetailsData?)
    fun closeNoCvvFlow()
}
