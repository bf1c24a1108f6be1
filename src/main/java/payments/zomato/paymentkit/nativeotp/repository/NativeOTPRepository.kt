/*
 * Runs the bank OTP page's two server calls through Retrofit and exposes their outcomes as
 * LiveData. completePayment posts the typed OTP with the payment's details to complete_payment,
 * and resendOTP posts a form the caller built to resend_otp. Both calls are asynchronous and post
 * their results from the callbacks, so observers receive them later. Each call splits its outcome
 * over two streams, a parsed body on success or a message on the paired failure stream, so the
 * page must observe both of each pair.
 */
package payments.zomato.paymentkit.nativeotp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The bank OTP page's server calls. */
interface NativeOTPService {
    @POST("v2/sdk/complete_payment")
    fun completePayment(@Body body: FormBody): Call<CompletePaymentApiResponse>

    @POST("v2/sdk/resend_otp")
    fun resendOTP(@Body body: FormBody): Call<NativeOTPResendResponse>
}

/** The server's answer to an OTP resend: its message and the resend count so far. */
class NativeOTPResendResponse(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("retry_count") val retryCount: Int? = null,
)

/**
 * Sends the OTP (completing the payment) and asks for a new one; each answer goes to its live data, a payment
 * whose outcome didn't come back to completePaymentUnknownStatusMessage, a resend that failed to resendFailedMessage.
 */
class NativeOTPRepository(
    private val service: NativeOTPService = RetrofitHelper.createService(NativeOTPService::class.java, "payments")
) {
    /**
     * Any parsed answer from a successful HTTP call lands here, including one whose status_code
     * says the payment failed; the page reads that code.
     */
    private val completePaymentData = MutableLiveData<CompletePaymentApiResponse?>()
    val completePaymentResponse: LiveData<CompletePaymentApiResponse?> = completePaymentData

    /**
     * Gets the HTTP reason phrase or the exception's message when no outcome came back; either may
     * be null or empty.
     */
    private val unknownStatusData = MutableLiveData<String?>()
    val completePaymentUnknownStatusMessage: LiveData<String?> = unknownStatusData

    private val retryData = MutableLiveData<NativeOTPResendResponse?>()
    val retryResponse: LiveData<NativeOTPResendResponse?> = retryData

    /**
     * A null value here still means the resend failed: an answer without a usable body posts null.
     */
    private val resendFailedData = MutableLiveData<String?>()
    val resendFailedMessage: LiveData<String?> = resendFailedData

    /**
     * type, track_id and data are non-null, while the nullable values go to
     * PaymentHandler.addToForm as they are.
     */
    fun completePayment(
        type: String,
        trackId: String,
        data: String,
        orderId: String?,
        amount: String?,
        checkoutURL: String?,
        responseURL: String?,
        isNoCVVFlow: Boolean,
        isPremiumCheckoutFlow: Boolean
    ) {
        val form = FormBody.Builder()
        PaymentHandler.addToForm(form, "type", type)
        PaymentHandler.addToForm(form, "track_id", trackId)
        PaymentHandler.addToForm(form, "data", data)
        PaymentHandler.addToForm(form, "order_id", orderId)
        PaymentHandler.addToForm(form, "amount", amount)
        PaymentHandler.addToForm(form, "checkout_url", checkoutURL)
        PaymentHandler.addToForm(form, "response_url", responseURL)
        // Booleans are sent as text, so isNoCVVFlow true becomes is_no_cvv_flow=true.
        PaymentHandler.addToForm(form, "is_no_cvv_flow", isNoCVVFlow.toString())
        PaymentHandler.addToForm(form, "is_premium_checkout", isPremiumCheckoutFlow.toString())
        service.completePayment(form.build()).enqueue(object : Callback<CompletePaymentApiResponse> {
            override fun onResponse(call: Call<CompletePaymentApiResponse>, response: Response<CompletePaymentApiResponse>) {
                val body = response.body()
                // A non-2xx status or an empty body goes to the unknown-status stream with the
                // reason phrase, since no payment outcome can be read from it.
                if (response.isSuccessful && body != null) completePaymentData.postValue(body)
                else unknownStatusData.postValue(response.message())
            }

            override fun onFailure(call: Call<CompletePaymentApiResponse>, t: Throwable) {
                unknownStatusData.postValue(t.message)
            }
        })
    }

    /**
     * The form is sent as the caller built it; nothing is added here.
     */
    fun resendOTP(request: FormBody.Builder) {
        service.resendOTP(request.build()).enqueue(object : Callback<NativeOTPResendResponse> {
            override fun onResponse(call: Call<NativeOTPResendResponse>, response: Response<NativeOTPResendResponse>) {
                val body = response.body()
                // A failed status or empty body posts null, while onFailure below posts the
                // exception's message.
                if (response.isSuccessful && body != null) retryData.postValue(body)
                else resendFailedData.postValue(null)
            }

            override fun onFailure(call: Call<NativeOTPResendResponse>, t: Throwable) {
                resendFailedData.postValue(t.message)
            }
        })
    }
}
