/*
 * Drives a cart's checkout button and a pay-bill flow on top of a payment SDK client, leaving
 * order placement, status polling, navigation and result callbacks to subclasses. start stores the
 * SDK data, creates the client if there is none yet and fetches the default payment method.
 * updateCartButtonData picks one button state from the shared flags in a fixed priority, and each
 * builder also records currentNextActionType, which onCheckoutClicked then acts on. startPayBill
 * guards against a second run and calls payBill, which runs ELIGIBLE_FOR_PAYMENT, MAKE_ORDER,
 * MAKE_PAYMENT and POLL_FOR_STATUS as a chain of launched coroutines; failures go to
 * showPaymentFailure. Screens opened with startIntentForResult come back through
 * handleActivityResult, keyed by the request codes in the companion object.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.view.Gravity

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCheckoutData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData

import java.lang.ref.WeakReference
import java.util.HashMap

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.BaseCartHelper
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.GenericCartViewImpl
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentViewImpl
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryResultInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tracking.trackData

/**
 * The context is held weakly, so every use goes through contextRef.get() and the step is skipped,
 * or falls back to a default, when the context has been collected. The two view implementations
 * are created here and handed to BaseCartHelper.
 */
abstract class BasePaymentHelperImpl(protected val contextRef: WeakReference<Context>) :
    BaseCartHelper(GenericCartViewImpl(), PaymentViewImpl()), BasePaymentHelper {

    /**
     * Created lazily in start. While it is null, SDK calls made with ?. do nothing, and
     * getDefaultPaymentMethod returns false.
     */
    var paymentSDKClient: PaymentsFunctions? = null
    /**
     * The selected payment method. It is replaced from the change-method and retry screen results.
     * When it is null, updateCartButtonData shows the add-payment state.
     */
    var currentPaymentInstrument: PaymentInstrument? = null
    /**
     * Filled from the eligibility screen result and passed unchanged to both makePayment variants.
     */
    var extraEligibilityInfo: HashMap<String, String>? = null
    var currentPaymentSdkData: GenericPaymentSdkData? = null
    var placeOrderResponse: PlaceOrderResponse? = null
    /**
     * Re-entry guard for startPayBill. cancelPayment, showPaymentFailure and the retry screen
     * result clear it, and updateCartButtonData reads it to show the in-progress button.
     */
    var isPayingBillInProgress = false
    var isFetchingDefaultPaymentMethod = false
    /**
     * Set by handleCartRefreshingState and cleared by start. While it is true, the button shows
     * both loaders.
     */
    var isRefreshingCartPage = false
    var defaultPaymentMethodFetchedOnce = false
    var zomatoCreditInfo: ZomatoCreditsInfo? = null
    /**
     * The last data pushed to updateGenericCheckoutButton. onCheckoutClicked reads
     * isCheckoutClickable from it before placing an order.
     */
    var currentButtonData = GenericCartButtonData()
    /**
     * Written as a side effect by every button builder except getBothLoadersCartButtonData.
     * Building button data only to inspect it therefore changes what the next checkout click does.
     */
    var currentNextActionType: NextActionType = NextActionType.NONE
    /**
     * Chooses between SHOW_CANCEL_AND_PLACE_ORDER and PLACE_ORDER in getPlaceOrderCartButtonData.
     */
    var showCancelAndMakeOrder = true
    /**
     * Set to true only when the retry payment screen returns a new method.
     */
    var isFromRetryPaymentFlow = false

    /**
     * The MAKE_ORDER step calls this with no arguments, stores the response in placeOrderResponse
     * and validates it with isMakeOrderResponseInvalid.
     */
    abstract suspend fun placeOrder(paidVia: HashMap<String, String> = hashMapOf()): PlaceOrderResponse
    abstract fun startIntentForResult(intent: Intent, requestCode: Int)
    abstract fun refreshCart(paidVia: Map<String, String> = hashMapOf())
    abstract fun updateGenericCheckoutButton(checkoutButtonData: GenericCartButtonData?)
    /**
     * Called in POLL_FOR_STATUS with the order ID from the stored place-order response. Only a
     * SUCCESS resource that carries data counts as a successful payment.
     */
    abstract suspend fun requestPaymentStatus(orderId: String?): Resource<out PaymentStatusResponse>
    abstract fun onPaymentSuccess(paymentStatusResponse: PaymentStatusResponse)
    abstract fun onPhoneVerified()
    abstract fun onPaymentCancel()
    abstract fun onPaymentFailure(paymentFailureData: PaymentFailureData)
    abstract fun getCityID() : String
    abstract fun getCityName() : String
    abstract fun getServiceType() : String
    abstract fun getPhoneVerificationSourceType() : String
    abstract fun onPaymentSdkError(message: String)
    abstract fun onPaymentMethodChanged()

    /**
     * The scope that payBill launches each step in. When it returns null, payBill does nothing and
     * the flow stops without a failure callback.
     */
    abstract fun getScope(): CoroutineScope?

    private fun formPaymentRequestMethodModel(): PaymentMethodRequest {
        return PaymentMethodRequest(
            amount = currentPaymentSdkData?.getAmount(),
            cityId = getCityID(),
            phoneNumber = currentPaymentSdkData?.getUserDetails()?.getPhoneNumber(),
            priceText = currentPaymentSdkData?.getPriceText(),
            additionalParams = currentPaymentSdkData?.getAdditionalParams(),
            email = currentPaymentSdkData?.getUserDetails()?.getUserEmail(),
            onlinePaymentFlag = currentPaymentSdkData?.getOnlinePaymentFlag(),
            businessFeatures = currentPaymentSdkData?.getBusinessFeatures()
        )
    }

    /**
     * Resumes with false at once when there is no client. Otherwise DefaultPaymentMethodCallback
     * receives this helper and the continuation, and the coroutine stays suspended until the
     * callback resumes it.
     */
    override suspend fun getDefaultPaymentMethod(): Boolean {
        return suspendCoroutine { continuation ->
            val client = paymentSDKClient ?: return@suspendCoroutine continuation.resume(false)
            client.getUserDefaultPaymentMethod(
                DefaultPaymentMethodCallback(this@BasePaymentHelperImpl, continuation),
                getDefaultPaymentMethodRequest()
            )
        }
    }

    /**
     * The result comes through MakePaymentCallback, which holds the continuation. The pre-order
     * and post-order requests are built from the current state at call time, so placeOrderResponse
     * must already hold the order from MAKE_ORDER.
     */
    override suspend fun makePayment(context: Context, paymentInstrument: PaymentInstrument): PaymentCompleteInfo {
        return  suspendCancellableCoroutine { continuation ->
            paymentSDKClient?.makePayment(context, paymentInstrument, getPreMakeOrderModel(),
                getPostOrderPaymentRequest(), MakePaymentCallback(continuation, this@BasePaymentHelperImpl), extraEligibilityInfo, formPaymentRequestMethodModel())
        }    }

    /**
     * Same argument set as makePayment, but the retry-capable SDK entry point and its own callback
     * are used.
     */
    override suspend fun makePaymentWithRetry(context: Context, paymentInstrument: PaymentInstrument): MakePaymentWithRetryCompleteInfo {
        return  suspendCancellableCoroutine { continuation ->
            paymentSDKClient?.makePaymentWithRetry(context, paymentInstrument, getPreMakeOrderModel(), getPostOrderPaymentRequest(), MakePaymentWithRetryCallback(continuation, this@BasePaymentHelperImpl), extraEligibilityInfo, formPaymentRequestMethodModel())
        }
    }

    override suspend fun start(paymentSdkData: GenericPaymentSdkData?): Boolean {
        isRefreshingCartPage = false
        // The data is stored before the client is created because the country ID passed to
        // getPaymentsClient is read from it.
        this.currentPaymentSdkData = paymentSdkData
        if (paymentSDKClient == null) {
            // If the context has been collected, no client is created and the default-method fetch
            // below returns false.
            contextRef.get()?.let {
                // PaymentsGlobalStore.paymentSdkCommunicator must be set before start runs,
                // otherwise the !! throws.
                paymentSDKClient = PaymentsGlobalStore.paymentSdkCommunicator!!.getPaymentsClient(
                    it,
                    getServiceType(),
                    currentPaymentSdkData?.getCountryID().toString()
                )
            }
        }
        return getDefaultPaymentMethod()
    }

    override fun addPaymentMethodCartButtonData(): GenericCartButtonData {
        return GenericCartButtonData().also {
            it.hidePaymentSection = true
            it.checkoutData = GenericCheckoutData(
                null,
                null,
                ResourceUtils.getString(R.string.payment_add_payment)
            )
            it.checkoutGravity = Gravity.CENTER
            // Picking this state also points the next checkout click at the payment method
            // selector.
            currentNextActionType = NextActionType.ADD_PAYMENT
        }
    }

    override fun cancelPayment() {
        isPayingBillInProgress = false
        onPaymentCancel()
        updateCartButtonData()
    }

    /**
     * With an instrument, it shows the method with an optional description subtitle and keeps the
     * payment section clickable. Without one, the section is hidden. In both cases the checkout
     * text asks the user to change the method, and the action is ADD_PAYMENT, which
     * onCheckoutClicked handles like CHANGE_PAYMENT.
     */
    override fun changePaymentMethodCartButtonData(): GenericCartButtonData {
        return GenericCartButtonData().also {
            currentPaymentInstrument?.let { instrument ->
                it.paymentData = getCartButtonPaymentData(instrument)
                // Only a non-empty description adds a subtitle. An empty string shows none, while
                // a string of spaces still passes the check.
                instrument.getDescription()?.takeIf { it.isNotEmpty() }?.let { description ->
                    it.paymentSubtitle = TextDataFactory.create(
                        12,
                        TextData2(description),
                        colorResId = R.color.sushi_white
                    )
                }
                it.isPaymentClickable = true
            } ?: run {
                it.hidePaymentSection = true
            }
            it.checkoutGravity = Gravity.CENTER
            it.checkoutData = GenericCheckoutData(
                null,
                null,
                ResourceUtils.getString(R.string.change_payment_method)
            )
            currentNextActionType = NextActionType.ADD_PAYMENT
        }
    }

    /**
     * Empty hook. handleMakeOrderFailure and showPaymentFailure call it so that subclasses can
     * close a no-CVV flow opened by openNoCvvFlow.
     */
    override fun closeNoCvvFlow() {

    }

    /**
     * Leaves currentNextActionType unchanged, so a checkout click during this state acts on
     * whatever action was set last.
     */
    override fun getBothLoadersCartButtonData(): GenericCartButtonData {
        return GenericCartButtonData().also {
            it.showPaymentLoader = true
            it.showCheckoutLoader = true
        }
    }

    /**
     * Falls back to an empty GenericPaymentData when the context has been collected.
     */
    override fun getCartButtonPaymentData(paymentMethodModel: PaymentInstrument): GenericPaymentData {
        return contextRef.get()?.let {
            getResolvedPaymentData(it,paymentMethodModel)
        } ?: GenericPaymentData()
    }

    /**
     * The current instrument's ID, type and retain flag are sent so the default-method lookup can
     * take the existing selection into account.
     */
    override fun getDefaultPaymentMethodRequest(): DefaultPaymentMethodRequest {
        return DefaultPaymentMethodRequest(
            paymentMethodId = currentPaymentInstrument?.getPaymentMethodId(),
            paymentMethodType = currentPaymentInstrument?.getPaymentMethodType(),
            zomatoCredits = currentPaymentSdkData?.getZcredits(),
            cityId = getCityID(),
            amount = currentPaymentSdkData?.getAmount(),
            onlinePaymentFlag = currentPaymentSdkData?.getOnlinePaymentFlag(),
            criteria = currentPaymentSdkData?.getCriteria(),
            phoneNumber = currentPaymentSdkData?.getUserDetails()?.getPhoneNumber(),
            additionalParams = currentPaymentSdkData?.getAdditionalParams(),
            shouldRetainPaymentMethod = currentPaymentInstrument?.getShouldRetainPaymentMethod()
        )
    }

    /**
     * The three checkout texts are copied from the right button of the cart's button data. The
     * action is NONE and checkout is not clickable, so clicks are ignored while fetching.
     */
    override fun getFetchingDefaultPaymentCartButtonData(): GenericCartButtonData {
        return GenericCartButtonData().also {
            it.checkoutData = GenericCheckoutData(
                currentPaymentSdkData?.getCartButtonsData()?.rightButtonData?.leftTitle?.text,
                currentPaymentSdkData?.getCartButtonsData()?.rightButtonData?.leftSubtitle?.text,
                currentPaymentSdkData?.getCartButtonsData()?.rightButtonData?.rightTitle?.text
            )
            it.showPaymentLoader = true
            it.showCheckoutLoader = true
            it.isCheckoutClickable = false
            currentNextActionType = NextActionType.NONE
        }
    }

    /*
    // For place order
     */

    override fun getOrderId(): String? {
        // Null until a MAKE_ORDER step has stored a response.
        return placeOrderResponse?.getOrderID()
    }

    /*
    // For pay bill
     */

    override fun getPayBillInProgressCartButtonData(): GenericCartButtonData {
        // The payment section stays visible but is not clickable, and the checkout loader is
        // shown. Setting the action to NONE makes checkout clicks do nothing while a payment runs.
        return GenericCartButtonData().also {
            currentPaymentInstrument?.let { instrument ->
                it.paymentData = getCartButtonPaymentData(instrument)
                it.isPaymentClickable = false
            }
            it.checkoutData = GenericCheckoutData(
                currentPaymentSdkData?.getCartButtonsData()?.rightButtonData?.leftTitle?.text,
                currentPaymentSdkData?.getCartButtonsData()?.rightButtonData?.leftSubtitle?.text,
                currentPaymentSdkData?.getCartButtonsData()?.rightButtonData?.rightTitle?.text
            )
            currentNextActionType = NextActionType.NONE
            it.isCheckoutClickable = false
            it.showCheckoutLoader = true
        }
    }

    /**
     * The payment section is shown when there is an instrument and hidden otherwise. The checkout
     * text asks for phone verification, and ADD_PHONE makes the next click open the personal
     * details screen.
     */
    override fun getPhoneVerificationCartButtonData(): GenericCartButtonData {
        return GenericCartButtonData().also {
            currentPaymentInstrument?.let { instrument ->
                it.paymentData = getCartButtonPaymentData(instrument)
                it.isPaymentClickable = true
            } ?: run {
                it.hidePaymentSection = true
            }
            it.checkoutData = GenericCheckoutData(
                null,
                null,
                ResourceUtils.getString(R.string.verify_phone_number_string)
            )
            it.checkoutGravity = Gravity.CENTER
            currentNextActionType = NextActionType.ADD_PHONE

        }
    }

    /**
     * This is the only builder that yields a place-order action. The checkout title goes through
     * PaymentUtils.getCtaCheckoutText together with the current instrument, while the left title
     * and subtitle come straight from the cart's right button.
     */
    override fun getPlaceOrderCartButtonData(): GenericCartButtonData {
        val data = GenericCartButtonData()
        currentPaymentInstrument?.let { instrument ->
            data.paymentData = getCartButtonPaymentData(instrument)
            instrument.getDescription()?.takeIf { it.isNotEmpty() }?.let { description ->
                data.paymentSubtitle = TextDataFactory.create(
                    12,
                    TextData2(description),
                    colorResId = R.color.sushi_white
                )
            }
            data.isPaymentClickable = true
        }
        val checkoutData = currentPaymentSdkData?.getCartButtonsData()?.rightButtonData
        data.checkoutData = GenericCheckoutData(
            checkoutData?.leftTitle?.text,
            checkoutData?.leftSubtitle?.text,
            (PaymentUtils.getCtaCheckoutText(currentPaymentInstrument, checkoutData?.rightTitle?.text))
        )

        // Enabled unless the right button is explicitly disabled. For example, isDisabled null
        // gives enabled true, and isDisabled true gives enabled false.
        data.isCheckoutEnabled = checkoutData?.isDisabled != true
        currentNextActionType = if (showCancelAndMakeOrder) {
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
        } else {
            NextActionType.PLACE_ORDER
        }

        return data
    }

    /**
     * Missing order fields become empty strings, so this request can always be built. It is only
     * meaningful after MAKE_ORDER has stored placeOrderResponse.
     */
    override fun getPostOrderPaymentRequest(): PostOrderPaymentRequest {
        return PostOrderPaymentRequest(
            orderId = placeOrderResponse?.getOrderID() ?: "",
            paymentHash = placeOrderResponse?.getPaymentHash() ?: "",
            paymentsConfigParams = placeOrderResponse?.getPaymentsConfigParams() ?: ""
        )
    }

    /**
     * The amount here is getAmountPlusZCredits, while the other request models use getAmount. A
     * missing value becomes an empty string.
     */
    override fun getPreMakeOrderModel(): PreOrderPaymentRequest {
        return PreOrderPaymentRequest(
            amount = currentPaymentSdkData?.getAmountPlusZCredits() ?: "",
            phoneNumber = currentPaymentSdkData?.getUserDetails()?.getPhoneNumber(),
            cityId = getCityID(),
            cityName = getCityName(),
            promocode = currentPaymentSdkData?.getPromoCode(),
            userEmail = currentPaymentSdkData?.getUserDetails()?.getUserEmail(),
            zomatoCredits = currentPaymentSdkData?.getZcredits(),
            gatewayInfo = currentPaymentSdkData?.getGatewayInfo(),
            mandateRegistration = currentPaymentSdkData?.getMandateRegistration(),
            mandateConfig = currentPaymentSdkData?.getMandateConfig()
        )
    }

    /**
     * Routes results from the screens this helper opened. A request code that is not listed is
     * ignored.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            REQUEST_CODE_VERIFY_PHONE -> {
                // Only RESULT_OK continues, by notifying the subclass and refreshing the cart. A
                // cancelled verification changes nothing.
                if (resultCode == RESULT_OK) {
                    onPhoneVerified()
                    refreshCart()
                }
            }
            REQUEST_CODE_CHANGE_PAYMENT_METHOD -> {
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK that has no intent is ignored. Otherwise the button is rebuilt
                    // with the new instrument before the subclass is told and the cart is
                    // refreshed.
                    intent?.let {
                        currentPaymentInstrument = paymentSDKClient?.getPaymentInstrument(it)
                        updateCartButtonData()
                        onPaymentMethodChanged()
                        refreshCart()
                    }
                }
            }
            // The eligibility screen's extras are saved, and the flow continues from MAKE_ORDER. A
            // cancel ends the payment through cancelPayment.
            REQUEST_CODE_MAKE_ELIGIBLE_FOR_PAYMENT -> {
                if (resultCode == RESULT_OK) {
                    extraEligibilityInfo = intent?.let {
                        paymentSDKClient?.getExtraEligibilityInfo(it)
                    }
                    payBill(PayBillStep.MAKE_ORDER)
                } else if (resultCode == RESULT_CANCELED) {
                    cancelPayment()
                }
            }
            // The payment happened in the launched screen, so RESULT_OK goes straight to polling
            // for status.
            REQUEST_CODE_MAKE_PAYMENT -> {
                if (resultCode == RESULT_OK) {
                    payBill(PayBillStep.POLL_FOR_STATUS)
                } else if (resultCode == RESULT_CANCELED) {
                    cancelPayment()
                }
            }
            // The SDK parses the result intent. Success and Unknown both continue to polling, and
            // RetryPayment opens the retry methods screen. Any other result, or a null intent,
            // does nothing and leaves isPayingBillInProgress set.
            REQUEST_CODE_MAKE_PAYMENT_V2 -> {
                if (resultCode == RESULT_OK) {
                    intent?.let { resultIntent ->
                        val result = paymentSDKClient?.processMakePaymentWithRetryResult(resultIntent)
                        when (result) {
                            is MakePaymentWithRetryResultInfo.Success,
                            is MakePaymentWithRetryResultInfo.Unknown -> {
                                payBill(PayBillStep.POLL_FOR_STATUS)
                            }
                            is MakePaymentWithRetryResultInfo.RetryPayment -> {
                                // Without a current instrument, the retry screen is not shown.
                                currentPaymentInstrument?.let {
                                    showRetryPaymentMethodsScreen(
                                        paymentInstrument = it,
                                        retryPaymentRequest = result.getRetryPaymentRequest()
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    cancelPayment()
                }
            }
            REQUEST_CODE_RETRY_PAYMENT -> {
                if (resultCode == RESULT_OK) {
                    intent?.let {
                        currentPaymentInstrument = paymentSDKClient?.getPaymentInstrument(it)
                        // The in-progress flag is cleared before updateCartButtonData, so the
                        // button is computed as ready to place an order instead of as in progress.
                        isPayingBillInProgress = false
                        isFromRetryPaymentFlow = true
                        updateCartButtonData()
                        onPaymentMethodChanged()
                        // Tells the subclass that this refresh follows a retry, by passing the map
                        // is_from_retry_payment → "true".
                        refreshCart(mapOf(KEY_IS_FROM_RETRY_PAYMENT to true.toString()))
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    cancelPayment()
                }
            }
        }
    }

    /**
     * The flag stays set until the next start call, so the button keeps both loaders until then.
     */
    override fun handleCartRefreshingState() {
        isRefreshingCartPage = true
        updateCartButtonData()
    }

    /**
     * The server's failure subtitle is preferred over the passed message, and its title over the
     * default gateway failure title.
     */
    override fun handleMakeOrderFailure(placeOrderResponse: PlaceOrderResponse, message: String) {
        closeNoCvvFlow()
        PaymentsGlobalStore.globalTrackingImpl?.trackData(
            PAYMENT_FAILURE_DIALOG_IMPRESSION,
            getServiceType(),
            PAYMENT_HANDLE_MAKE_ORDER_ERROR
        )
        showPaymentFailure(
            placeOrderResponse.getPaymentFailureData()?.getSubtitle1()?.text ?: message,
            placeOrderResponse.getPaymentFailureData()?.getTitle()?.text
        )
    }

    /**
     * Empty hook, called in MAKE_ORDER after a valid order and before the MAKE_PAYMENT step is
     * launched.
     */
    override fun handleMakeOrderSuccess(placeOrderResponse: PlaceOrderResponse) {

    }

    /**
     * Returns an error message, or null when the order is usable. The status must equal "success"
     * exactly, and then the order ID and the payment hash are checked in that order. For example,
     * status "success", order ID "" and message null give "Invalid order id (Null or blank)". Any
     * other status gives the server message or the generic error.
     */
    override fun isMakeOrderResponseInvalid(placeOrderResponse: PlaceOrderResponse): String? {
        return if (placeOrderResponse.getStatus() == STATUS_SUCCESS) {
            if (placeOrderResponse.getOrderID().isNullOrBlank()) {
                placeOrderResponse.getMessage() ?: "Invalid order id (Null or blank)"
            } else if (placeOrderResponse.getPaymentHash().isNullOrBlank()) {
                placeOrderResponse.getMessage() ?: "Invalid payment hash (Null or blank)"
            } else {
                null
            }
        } else {
            placeOrderResponse.getMessage() ?: ResourceUtils.getString(R.string.error_generic)
        }
    }

    override fun isMakePaymentResponseInvalid(makePaymentResponse: PaymentCompleteInfo): String? {
        return when (makePaymentResponse.getStatus()) {
            // Pending and unknown are accepted so that the flow goes on to poll the server. Only
            // failed stops it.
            PaymentCompleteStatus.success, PaymentCompleteStatus.pending, PaymentCompleteStatus.unknown -> null
            PaymentCompleteStatus.failed -> makePaymentResponse.getMessage() ?: "Make payment status failed"
        }
    }

    /**
     * Both checks depend on the action recorded by the last button builder that ran.
     */
    override fun isNextActionPlaceOrder(): Boolean {
        return currentNextActionType == NextActionType.PLACE_ORDER
    }

    override fun isNextActionShowCancelAndPlaceOrder(): Boolean {
        return currentNextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
    }

    /**
     * Only a SUCCESS status passes. A null resource yields the generic error string. Otherwise the
     * resource message is preferred over the message in the response body.
     */
    override fun isPaymentStatusResponseInvalid(paymentStatusResponse: Resource<out PaymentStatusResponse>?): String? {
        return if (paymentStatusResponse?.status == Resource.Status.SUCCESS) {
            null
        } else {
            paymentStatusResponse?.message ?: paymentStatusResponse?.data?.getMessage() ?: ResourceUtils.getString(
                R.string.error_generic
            )
        }
    }

    /**
     * The request matches formPaymentRequestMethodModel but also carries mandateRegistration and
     * omits nothing the selector needs. The chosen method comes back through
     * REQUEST_CODE_CHANGE_PAYMENT_METHOD. No screen opens if the client or its intent is null.
     */
    override fun onChangePaymentClicked() {
        contextRef.get()?.let { context ->
            val request = PaymentMethodRequest(
                amount = currentPaymentSdkData?.getAmount(),
                priceText = currentPaymentSdkData?.getPriceText(),
                cityId = getCityID(),
                email = currentPaymentSdkData?.getUserDetails()?.getUserEmail(),
                phoneNumber = currentPaymentSdkData?.getUserDetails()?.getPhoneNumber(),
                onlinePaymentFlag = currentPaymentSdkData?.getOnlinePaymentFlag(),
                additionalParams = currentPaymentSdkData?.getAdditionalParams(),
                mandateRegistration = currentPaymentSdkData?.getMandateRegistration(),
                businessFeatures = currentPaymentSdkData?.getBusinessFeatures(),
            )
            paymentSDKClient?.selectPaymentMethod(context, request)?.let {
                startIntentForResult(it, REQUEST_CODE_CHANGE_PAYMENT_METHOD)
            }
        }
    }

    /**
     * Acts on the action recorded by the last button builder, not on the visible button.
     */
    override fun onCheckoutClicked() {
        when (currentNextActionType) {
            NextActionType.ADD_PHONE -> {
                val verificationSource = getPhoneVerificationSourceType()
                val userDetails = currentPaymentSdkData?.getUserDetails()
                // Missing user details fall back to 0 and an empty phone number. An ISD code that
                // is not numeric, such as "abc", also becomes 0.
                val countryID = userDetails?.getCountryID() ?: 0
                val isdCode = userDetails?.getCountryISDCode()?.toIntOrNull() ?: 0
                val phoneNumber = userDetails?.getPhoneNumber() ?: ""

                val bundle = getPhoneVerificationBundle(
                    verificationSource,
                    countryID,
                    isdCode,
                    phoneNumber,
                    userDetails?.getUserName(),
                )

                // The verification screen opens only when both the context and the SDK
                // communicator are available. Its result returns under REQUEST_CODE_VERIFY_PHONE.
                contextRef.get()?.let { context ->
                    PaymentsGlobalStore.paymentSdkCommunicator?.getPersonalDetailsIntent(context)
                        ?.let { intent ->
                            intent.putExtras(bundle)
                            startIntentForResult(intent, REQUEST_CODE_VERIFY_PHONE)
                        }
                }
            }

            NextActionType.ADD_PAYMENT,
            NextActionType.CHANGE_PAYMENT -> {
                onChangePaymentClicked()
            }

            NextActionType.PLACE_ORDER,
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                // startPayBill runs only if the button last pushed to the view was clickable.
                if (currentButtonData.isCheckoutClickable) {
                    startPayBill()
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Empty hook for subclasses.
     */
    override fun onDefaultPaymentMethodChanged() {

    }

    /**
     * Empty hook. startPayBill calls it with the no-CVV details of a ZCard instrument, or with
     * null.
     */
    override fun openNoCvvFlow(noCvvDetailsData: NoCvvDetailsData?) {

    }

    /**
     * Each call launches one coroutine for one step, and the next step starts by calling payBill
     * again, so a failure in one step never reaches the next. The handler turns any exception
     * thrown inside the step, for example from placeOrder or requestPaymentStatus, into a tracked
     * generic failure.
     */
    override fun payBill(payBillStep: PayBillStep) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            PaymentsGlobalStore.globalTrackingImpl?.trackData(
                PAYMENT_FAILURE_DIALOG_IMPRESSION,
                getServiceType(),
                PAYMENT_COROUTINE_EXCEPTION_ERROR
            )
            showPaymentFailure(ResourceUtils.getString(R.string.error_generic), null)
        }
        // Runs a single step of the pay bill flow and moves on to the next one
        getScope()?.launch(exceptionHandler) {
            when (payBillStep) {
                // No eligibility check runs here. The eligibility screen path reaches MAKE_ORDER
                // separately, through handleActivityResult.
                PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
                    payBill(PayBillStep.MAKE_ORDER)
                }
                PayBillStep.MAKE_ORDER -> {
                    val response = placeOrder()
                    // Stored before validation so that getOrderId, getPostOrderPaymentRequest and
                    // the failure handler all see this response.
                    placeOrderResponse = response
                    val error = isMakeOrderResponseInvalid(response)
                    if (error != null) {
                        handleMakeOrderFailure(response, error)
                    } else {
                        handleMakeOrderSuccess(response)
                        payBill(PayBillStep.MAKE_PAYMENT)
                    }
                }
                PayBillStep.MAKE_PAYMENT -> {
                    val context = contextRef.get()
                    val instrument = currentPaymentInstrument
                    // The context is weakly held, so it may be gone by now. A missing context or
                    // instrument is tracked as an empty-info error.
                    if (context == null || instrument == null) {
                        PaymentsGlobalStore.globalTrackingImpl?.trackData(
                            PAYMENT_FAILURE_DIALOG_IMPRESSION,
                            getServiceType(),
                            PAYMENT_INFO_EMPTY_ERROR
                        )
                        showPaymentFailure(ResourceUtils.getString(R.string.error_generic), null)
                    } else {
                        // Suspends until the SDK callback resumes it. Pending and unknown statuses
                        // still lead to polling.
                        val error = isMakePaymentResponseInvalid(makePayment(context, instrument))
                        if (error != null) {
                            PaymentsGlobalStore.globalTrackingImpl?.trackData(
                                PAYMENT_FAILURE_DIALOG_IMPRESSION,
                                getServiceType(),
                                PAYMENT_MAKE_PAYMENT_ERROR
                            )
                            showPaymentFailure(error, null)
                        } else {
                            payBill(PayBillStep.POLL_FOR_STATUS)
                        }
                    }
                }
                PayBillStep.POLL_FOR_STATUS -> {
                    val response = requestPaymentStatus(getOrderId())
                    val error = isPaymentStatusResponseInvalid(response)
                    val statusResponse = response.data
                    // A SUCCESS resource with no data is also treated as a failure, shown with the
                    // generic message.
                    if (error != null || statusResponse == null) {
                        PaymentsGlobalStore.globalTrackingImpl?.trackData(
                            PAYMENT_FAILURE_DIALOG_IMPRESSION,
                            getServiceType(),
                            PAYMENT_POLL_FOR_STATUS_ERROR
                        )
                        showPaymentFailure(error ?: ResourceUtils.getString(R.string.error_generic), null)
                    } else {
                        onPaymentSuccess(statusResponse)
                    }
                }
            }
        }
    }

    /**
     * Restarts the whole flow from ELIGIBLE_FOR_PAYMENT, so a new order is placed. It does nothing
     * while a payment is still in progress.
     */
    override fun retryPayment() {
        startPayBill()
    }

    override fun showPaymentFailure(
        subtitle: String?,
        title: String?,
        data: ActionItemData?
    ) {
        // The flag is cleared before updateCartButtonData so the rebuilt button is no longer in
        // the in-progress state. The data is then passed on unchanged as the retry action.
        isPayingBillInProgress = false
        closeNoCvvFlow()
        updateCartButtonData()
        val paymentFailureData = PaymentFailureData(
            title = title ?: ResourceUtils.getString(R.string.payment_gateway_failure_title),
            subtitle = subtitle,
            tryAgain = ResourceUtils.getString(R.string.retry_generic),
            differentMethod = ResourceUtils.getString(R.string.order_retry_different_payment_method),
            retryAction = data
        )
        onPaymentFailure(paymentFailureData)
    }

    /**
     * The retry screen gets the failed instrument, the current payment method model and the SDK's
     * retry request. Its result returns under REQUEST_CODE_RETRY_PAYMENT.
     */
    override fun showRetryPaymentMethodsScreen(
        paymentInstrument: PaymentInstrument,
        retryPaymentRequest: RetryPaymentRequest
    ) {
        contextRef.get()?.let { context ->
            val request = RetryPaymentMethodRequest(
                currentPaymentInstrument = paymentInstrument,
                paymentMethodRequest = formPaymentRequestMethodModel(),
                retryPaymentRequest = retryPaymentRequest
            )
            paymentSDKClient?.showRetryPaymentMethodsScreen(context, request)?.let {
                startIntentForResult(it, REQUEST_CODE_RETRY_PAYMENT)
            }
        }
    }

    override fun startPayBill() {
        // Makes repeated taps harmless. The flag stays set until a cancel, a failure or a retry
        // result clears it.
        if (isPayingBillInProgress) return
        isPayingBillInProgress = true
        // Only a ZCard default object supplies no-CVV details. Any other instrument passes null to
        // openNoCvvFlow.
        val card = (currentPaymentInstrument?.getDefaultObject() as? ZCard)
        openNoCvvFlow(card?.noCvvDetailsData)
        // The flag is set before this call so the button shows the in-progress state, unless an
        // earlier condition in updateCartButtonData takes precedence.
        updateCartButtonData()
        payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
    }

    override fun updateCartButtonData() {
        // The first matching condition wins. For example, with the default method fetched, a
        // verified phone, and an instrument whose status is "0", the change-method state is shown
        // even while isPayingBillInProgress is true.
        currentButtonData = when {
            !defaultPaymentMethodFetchedOnce -> getBothLoadersCartButtonData()
            isRefreshingCartPage -> getBothLoadersCartButtonData()
            // If the user details are null, isPhoneVerified gives null, which is not 0, but
            // getPhoneNumber is also null, so missing details still lead to phone verification.
            currentPaymentSdkData?.getUserDetails()?.isPhoneVerified() == 0 ||
                    currentPaymentSdkData?.getUserDetails()?.getPhoneNumber() == null -> getPhoneVerificationCartButtonData()
            isFetchingDefaultPaymentMethod -> getFetchingDefaultPaymentCartButtonData()
            currentPaymentInstrument == null -> addPaymentMethodCartButtonData()
            currentPaymentInstrument?.getStatus() == "0" -> changePaymentMethodCartButtonData()
            isPayingBillInProgress -> getPayBillInProgressCartButtonData()
            else -> getPlaceOrderCartButtonData()
        }
        // Hands the result to the subclass to render.
        currentButtonData.let { updateGenericCheckoutButton(it) }
    }

    /**
     * Steps in the order payBill runs them. handleActivityResult can also enter at MAKE_ORDER or
     * POLL_FOR_STATUS.
     */
    enum class PayBillStep {
        ELIGIBLE_FOR_PAYMENT, MAKE_ORDER, MAKE_PAYMENT, POLL_FOR_STATUS
    }

    /**
     * The request codes tell results apart in handleActivityResult. The error strings are the
     * third argument of trackData and tell which path showed the failure dialog.
     */
    companion object {
        const val KEY_CART = "cart"
        const val KEY_PAYMENT_INFO = "payment_info"
        private const val KEY_IS_FROM_RETRY_PAYMENT = "is_from_retry_payment"

        const val REQUEST_CODE_MAKE_PAYMENT = 902
        const val REQUEST_CODE_MAKE_PAYMENT_V2 = 903
        private const val REQUEST_CODE_MAKE_ELIGIBLE_FOR_PAYMENT = 901
        const val REQUEST_CODE_RETRY_PAYMENT = 904
        const val REQUEST_CODE_VERIFY_PHONE = 23436
        const val REQUEST_CODE_CHANGE_PAYMENT_METHOD = 900
        private const val PAYMENT_POLL_FOR_STATUS_ERROR = "payment_poll_for_status_error"
        private const val PAYMENT_MAKE_PAYMENT_ERROR = "payment_make_payment_error"
        private const val PAYMENT_HANDLE_MAKE_ORDER_ERROR = "payment_handle_make_order_error"
        private const val PAYMENT_INFO_EMPTY_ERROR = "payment_info_empty_error"
        private const val PAYMENT_COROUTINE_EXCEPTION_ERROR = "payment_coroutine_exception_error"
        private const val PAYMENT_FAILURE_DIALOG_IMPRESSION = "payment_failure_dialog_impression"
        /**
         * Compared for exact equality with the place-order status in isMakeOrderResponseInvalid.
         */
        const val STATUS_SUCCESS = "success"

    }

}
