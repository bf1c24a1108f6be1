/*
 * Implements PaymentsFunctions: it asks the payments server for the user's default method over
 * Retrofit and builds the Intent for each screen step instead of opening it. Intents are either
 * returned or handed to the callback with a request code, so the caller starts them and gets their
 * results. Both payment calls open the same PaymentsActivity with the instrument, order id and
 * amount, and they differ only in the request code. A page's result is read back through
 * getPaymentInstrument, getExtraEligibilityInfo and processMakePaymentWithRetryResult.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Context
import android.content.Intent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.DefaultPaymentMethodCallback
import payments.zomato.paymentkit.basePaymentHelper.MakePaymentCallback
import payments.zomato.paymentkit.basePaymentHelper.MakePaymentWithRetryCallback
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryResultInfo
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The payments client's own call on the payments server. */
interface PaymentSDKClientService {
    /**
     * Retrofit resolves the path against the base URL of the "payments" service and sends the
     * request object as the body.
     */
    @POST("v2/sdk/default_payment_method")
    fun getDefaultPaymentMethod(@Body request: DefaultPaymentMethodRequest): Call<DefaultPaymentMethodResponse>
}

/** The user's default payment method, when they have one. */
class DefaultPaymentMethodResponse(
    @Expose @SerializedName("payment_instrument") val paymentInstrument: PaymentInstrument? = null,
    @Expose @SerializedName("message") val message: String? = null
)

/**
 * The kit's payments client for a service (what PaymentSdkCommunicator.getPaymentsClient hands the cart's pay
 * helper): the default method from the server, the options page to pick one, the payment screen to pay with it and
 * the retry sheet to pick another.
 */
class PaymentSDKClient(val serviceType: String, val countryId: String) : PaymentsFunctions {

    /**
     * Lazy, so the Retrofit service is created on the first call and not when the client is
     * constructed.
     */
    private val service by lazy { RetrofitHelper.createService(PaymentSDKClientService::class.java, "payments") }

    /**
     * Returns at once; the callback hears the outcome later, from the enqueued call.
     */
    override fun getUserDefaultPaymentMethod(callback: DefaultPaymentMethodCallback, request: DefaultPaymentMethodRequest) {
        service.getDefaultPaymentMethod(request).enqueue(object : Callback<DefaultPaymentMethodResponse> {
            override fun onResponse(call: Call<DefaultPaymentMethodResponse>, response: Response<DefaultPaymentMethodResponse>) {
                // A 2xx reply with no body, or with no payment_instrument, still counts as a
                // success and hands null. A non-2xx reply passes only the HTTP reason phrase,
                // which can be empty.
                if (response.isSuccessful) callback.onSuccess(response.body()?.paymentInstrument)
                else callback.onFailure(response.message())
            }

            // Covers network errors and parse errors; the throwable's message can be null.
            override fun onFailure(call: Call<DefaultPaymentMethodResponse>, t: Throwable) = callback.onFailure(t.message)
        })
    }

    /** The payment screen pays for the made order with the method; its result goes to the helper. */
    private fun paymentIntent(context: Context, instrument: PaymentInstrument, pre: PreOrderPaymentRequest, post: PostOrderPaymentRequest) =
        Intent(context, PaymentsActivity::class.java)
            .putExtra("payment_instrument", instrument)
            .putExtra("order_id", post.orderId)
            .putExtra("amount", pre.amount)

    /**
     * Does not start the activity itself: the callback receives the intent and
     * REQUEST_CODE_MAKE_PAYMENT, so the result returns to the callback's host.
     */
    override fun makePayment(
        context: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        callback: MakePaymentCallback,
        extraEligibilityInfo: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        callback.onStartIntentForResult(
            paymentIntent(context, paymentInstrument, preOrderPaymentRequest, postOrderPaymentRequest),
            BasePaymentHelperImpl.REQUEST_CODE_MAKE_PAYMENT
        )
    }

    /**
     * Opens the same screen as makePayment, but with REQUEST_CODE_MAKE_PAYMENT_V2, so the caller
     * can tell this flow's result from a plain payment's.
     */
    override fun makePaymentWithRetry(
        context: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        callback: MakePaymentWithRetryCallback,
        extraEligibilityInfo: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        callback.onStartIntentForResult(
            paymentIntent(context, paymentInstrument, preOrderPaymentRequest, postOrderPaymentRequest),
            BasePaymentHelperImpl.REQUEST_CODE_MAKE_PAYMENT_V2
        )
    }

    /**
     * These keys are the ones PaymentsOptionsActivityV5 reads. That screen falls back to MANAGE
     * when no type is given, so the SELECT extra is what makes it a picker for this request.
     */
    override fun selectPaymentMethod(context: Context, request: PaymentMethodRequest): Intent =
        PaymentOptionsUtils.getPaymentsPageIntent(context)
            .putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
            .putExtra("payment_method_request", request)

    /**
     * Returns the intent that PaymentsFragmentContainerActivity builds for the retry sheet; the
     * caller opens it.
     */
    override fun showRetryPaymentMethodsScreen(context: Context, request: RetryPaymentMethodRequest): Intent =
        PaymentsFragmentContainerActivity.openRetrySheet(context, request)

    /**
     * Never null: when neither "payment_instrument" nor "saved_card" is in the result, an empty
     * PaymentInstrument comes back.
     */
    override fun getPaymentInstrument(intent: Intent): PaymentInstrument = PaymentFunctionsHelper.getPaymentInstrument(intent)

    /**
     * The as? cast checks only that the extra is a HashMap, not its key and value types. A missing
     * extra, or one that is not a HashMap, gives null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getExtraEligibilityInfo(intent: Intent): HashMap<String, String>? =
        intent.getSerializableExtra("extra_eligibility_info") as? HashMap<String, String>

    /** The payment screen's status: "failed" offers the other methods, anything else is settled by the status poll. */
    override fun processMakePaymentWithRetryResult(intent: Intent): MakePaymentWithRetryResultInfo =
        if (intent.getStringExtra("status") == "failed") MakePaymentWithRetryResultInfo.RetryPayment(RetryPaymentRequest())
        else MakePaymentWithRetryResultInfo.Unknown
}
