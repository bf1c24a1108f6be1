package com.elsavo.app.payments

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.basePaymentHelper.OrderPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResponse
import payments.zomato.paymentkit.basePaymentHelper.PaymentUserDetails
import payments.zomato.paymentkit.basePaymentHelper.PlaceOrderResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The payments server's answer to an order's payment status. */
class HPPaymentStatus(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") private val message: String? = null,
) : PaymentStatusResponse {
    override fun getMessage(): String? = message
}

/** The supplies module's call on the payments server: an order's payment status. */
interface HPPaymentService {
    @POST("v2/sdk/payment_status")
    suspend fun paymentStatus(@Body request: Map<String, String>): retrofit2.Response<HPPaymentStatus>
}

/**
 * The supplies module's pay helper over the payment kit (the host's BasePaymentHelperImpl): the supplies order is
 * placed before it pays, so the order to pay is the payment's guid; a method picked on the kit's pages pays at once,
 * the payments server's status settles it, and the controller's listeners hear the end.
 */
class HPPaymentHelper(
    private val activity: ComponentActivity,
    private val controller: HPPaymentController,
) : BasePaymentHelperImpl(WeakReference(activity)) {

    /** The payment as the kit asks it: the amount and its text, and the paying user. */
    class SdkData(private val amount: String?, private val amountText: String?, private val userName: String?) :
        GenericPaymentSdkData, PaymentUserDetails {
        override fun getAmount() = amount
        override fun getAmountPlusZCredits() = amount
        override fun getPriceText() = amountText
        override fun getZcredits(): String? = null
        override fun getCountryID() = 1
        override fun getUserDetails(): PaymentUserDetails = this
        override fun getCartButtonsData(): CartButtonNetworkData? = null
        override fun getAdditionalParams(): HashMap<String, String>? = null
        override fun getOnlinePaymentFlag(): String? = null
        override fun getBusinessFeatures(): String? = null
        override fun getCriteria(): String? = null
        override fun getPromoCode(): String? = null
        override fun getGatewayInfo(): String? = null
        override fun getMandateRegistration(): String? = null
        override fun getMandateConfig(): String? = null
        override fun getPhoneNumber(): String? = null
        override fun isPhoneVerified(): Int? = null
        override fun getUserEmail(): String? = null
        override fun getUserName() = userName
        override fun getCountryISDCode(): String? = null
    }

    private val launchers = HashMap<Int, ActivityResultLauncher<Intent>>()

    private val service by lazy { RetrofitHelper.createService(HPPaymentService::class.java, "payments") }

    private val guid: String get() = controller.paymentGuid.orEmpty()

    /** The supplies order is already placed: its payment guid is the order, and the payment's handle. */
    override suspend fun placeOrder(paidVia: HashMap<String, String>): PlaceOrderResponse = object : PlaceOrderResponse {
        override fun getStatus() = if (guid.isEmpty()) "failed" else STATUS_SUCCESS
        override fun getMessage(): String? = null
        override fun getOrderID() = guid
        override fun getPaymentHash() = guid
        override fun getPaymentsConfigParams(): String? = null
        override fun getPaymentFailureData(): OrderPaymentFailureData? = null
    }

    /** The kit's page opens for its result through the activity's result registry (no result forwarding needed). */
    override fun startIntentForResult(intent: Intent, requestCode: Int) {
        launchers.getOrPut(requestCode) {
            activity.activityResultRegistry.register("hp_payment_$requestCode", ActivityResultContracts.StartActivityForResult()) {
                handleActivityResult(requestCode, it.resultCode, it.data)
                // The options page left without a method: the payment does not go on.
                if (requestCode == REQUEST_CODE_CHANGE_PAYMENT_METHOD && it.resultCode != Activity.RESULT_OK) onPaymentCancel()
            }
        }.launch(intent)
    }

    /** The screen is gone: its result hooks go. */
    fun release() {
        launchers.values.forEach { it.unregister() }
        launchers.clear()
    }

    /** The supplies order does not change with the method; there is no cart to load again. */
    override fun refreshCart(paidVia: Map<String, String>) {}

    /** The supplies screens draw their own pay button. */
    override fun updateGenericCheckoutButton(checkoutButtonData: GenericCartButtonData?) {}

    /** The payments server's status of the order: only a paid one is a success; else its message says why. */
    override suspend fun requestPaymentStatus(orderId: String?): Resource<PaymentStatusResponse> {
        val response = service.paymentStatus(mapOf("order_id" to orderId.orEmpty()))
        val status = response.body()
        return if (response.isSuccessful && status?.status == "paid") Resource(Resource.Status.SUCCESS, status)
        else Resource(Resource.Status.ERROR, status, status?.getMessage() ?: response.message())
    }

    override fun onPaymentSuccess(paymentStatusResponse: PaymentStatusResponse) {
        controller.paymentListeners?.onPaymentSuccess(guid)
    }

    override fun onPhoneVerified() {}

    /** Left without paying: the payment stays pending, which the screen hears with its guid and why, then as cancelled. */
    override fun onPaymentCancel() {
        controller.paymentListeners?.onPaymentPending(guid, activity.getString(R.string.payment_cancelled))
        controller.paymentListeners?.onPaymentCancelled()
    }

    override fun onPaymentFailure(paymentFailureData: PaymentFailureData) {
        controller.paymentListeners?.onPaymentFailure(guid, paymentFailureData.subtitle ?: paymentFailureData.title.orEmpty())
    }

    override fun getCityID() = ""

    override fun getCityName() = ""

    override fun getServiceType() = SERVICE_TYPE

    override fun getPhoneVerificationSourceType() = SERVICE_TYPE

    override fun onPaymentSdkError(message: String) {
        controller.paymentListeners?.onPaymentMessageReceived(message)
    }

    /** A method picked (on the options page or the retry sheet): the screen hears it, and the payment is made with it. */
    override fun onPaymentMethodChanged() {
        controller.paymentListeners?.onPaymentInstrumentSelected(currentPaymentInstrument)
        currentPaymentInstrument?.paymentMethodType?.let { controller.paymentListeners?.onPaymentMethodTypeSelected(it) }
        startPayBill()
    }

    override fun getScope(): CoroutineScope = activity.lifecycleScope

    private companion object {
        const val SERVICE_TYPE = "supplies"
    }
}
