/*
 * Drives a native OTP payment screen. A Bundle of checkout details becomes an init model, which
 * fills the screen text, the resend options and a countdown through LiveData that the screen
 * observes. Entered OTPs are checked against a known length, or against a 4 to 10 character range,
 * and then sent to the repository's complete-payment call. Resend taps post a form with the track
 * id and the latest retry count. Results come back through repository LiveData, observed from
 * construction, and become success, failure, toast, loader and focus updates plus tracking events.
 * fillView must run first, because confirm, resend and the observers read the lateinit init model.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.tables.PaymentFlowEvent
import com.library.zomato.jumbo2.tables.PaymentFlowState
import com.library.zomato.jumbo2.tables.PaymentFlowType
import okhttp3.FormBody
import org.json.JSONObject
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPRepository
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.getPaymentApiStatus
import payments.zomato.paymentkit.tracking.track

class NativeOTPActivityViewModel : ViewModel() {

    /**
     * Set only by createInitModel. Reading it before fillView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nativeOTPInitModel: NativeOTPInitModel
    private val nativeOTPRepository: NativeOTPRepository = NativeOTPRepository()
    val bankLink: LiveData<String>
        get() = liveDataBankLink
    private val liveDataIsSubmitEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val liveDataShowPageLoader: MutableLiveData<Boolean> = MutableLiveData()
    private val liveDataSubmitButtonLoader: MutableLiveData<Boolean> = MutableLiveData()
    private val liveDataToastMessage: MutableLiveData<String> = MutableLiveData()
    private val liveDataFocusOnOTPEt: MutableLiveData<Boolean> = MutableLiveData()
    private val liveDataViewTextData: MutableLiveData<ViewTextModel> = MutableLiveData()
    private val liveDataBankLink: MutableLiveData<String> = MutableLiveData()
    private val _liveDataShowResend: MutableLiveData<Boolean> = MutableLiveData()
    private val _liveDataEnabledResend: MutableLiveData<Boolean> = MutableLiveData()
    private val _liveDataShowRedirection: MutableLiveData<Boolean> = MutableLiveData()
    private val _liveDataResendTimer: MutableLiveData<String> = MutableLiveData()
    private val liveDataPaymentSuccess: MutableLiveData<String> = MutableLiveData()
    private val liveDataPaymentFailure: MutableLiveData<NativeOTPStatusObj> = MutableLiveData()
    /**
     * Retry count last reported by the resend response, starting at 0. It is sent back as
     * retry_count in the next resend form.
     */
    private var retryCount: Int = 0
    /**
     * Countdown cycles left before the timer stops counting. fillPageContents replaces it with
     * native_otp_max_resend, and each finished countdown decrements it.
     */
    private var retryCounts: Int = 5
    /**
     * The single countdown reused by every restart. It is null until the first setup, and again
     * after dismissTimer.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Countdown length in seconds. It is read only when the timer object is built, so a later
     * change does not alter an existing timer.
     */
    private var otpTimer : Int = 30
    /**
     * Expected OTP length from setOtpLength. While it is null, handleOTPFill uses the 4..10 range
     * check.
     */
    private var otpLength: Int? = null

    val liveDataEnabledResend: LiveData<Boolean>
        get() = _liveDataEnabledResend

    val liveDataShowRedirection: LiveData<Boolean>
        get() = _liveDataShowRedirection

    val liveDataShowResend: LiveData<Boolean>
        get() = _liveDataShowResend

    val liveDataResendTimer: MutableLiveData<String>
        get() = _liveDataResendTimer

    val focusLD: LiveData<Boolean>
        get() = liveDataFocusOnOTPEt

    val pageFillData: LiveData<ViewTextModel>
        get() = liveDataViewTextData

    val submitEnabledStatus: LiveData<Boolean>
        get() = liveDataIsSubmitEnabled

    val pageLoaderStatus: LiveData<Boolean>
        get() = liveDataShowPageLoader

    val submitButtonLoader: LiveData<Boolean>
        get() = liveDataSubmitButtonLoader

    val toastMessage: LiveData<String>
        get() = liveDataToastMessage

    val paymentSuccessResponse: LiveData<String>
        get() = liveDataPaymentSuccess

    val paymentFailureResponse: LiveData<NativeOTPStatusObj>
        get() = liveDataPaymentFailure

    init {
        // observeForever needs no lifecycle owner, so the repository's results reach this view
        // model's LiveData from the moment it is constructed.
        setUpRepositoryObserver()
    }

    private fun createInitModel(fetchArgs: Bundle) {
        // Missing string keys come through as null, and three of them are replaced by an empty
        // string. Missing Int keys become 0 and missing Boolean keys become false. So an absent
        // native_otp_max_resend leaves no countdown cycles, and an absent native_otp_resend_timer
        // gives a zero-length countdown.
        with(fetchArgs) {
            nativeOTPInitModel =
                NativeOTPInitModel(
                    getString("order_id"),
                    getString("track_id"),
                    getString("checkout_url"),
                    getString("response_url"),
                    getString("amount"),
                    getString("source"),
                    getString("native_otp_message"),
                    getString("native_otp_bank_logo"),
                    getString("native_otp_footer"),
                    getBoolean("native_otp_show_resend_button"),
                    getBoolean("native_otp_show_redirection_message"),
                    getString("native_otp_bank_name") ?: "",
                    getInt("native_otp_max_resend"),
                    getInt("native_otp_resend_timer"),
                    getString("native_otp_screen_title") ?: "",
                    getString("native_otp_button_title") ?: "",
                    getBoolean("is_no_cvv_flow"),
                    getBoolean("is_premium_checkout")
                )
        }
    }

    /**
     * Builds the resend form: track_id, plus data holding a JSON object such as {"retry_count":2}.
     * The count is the one last taken from retryResponse, or 0 before any.
     */
    private fun createResendRequest(): FormBody.Builder {
        val resendRequest = FormBody.Builder()
        val data = JSONObject()
        data.put("retry_count", retryCount)
        PaymentHandler.addToForm(resendRequest, "track_id", nativeOTPInitModel.trackId)
        PaymentHandler.addToForm(resendRequest, "data", data.toString())

        return resendRequest

    }

    private fun fillPageContents(application: Application) {
        // Submit starts disabled until handleOTPFill accepts an input.
        liveDataIsSubmitEnabled.value = false

        val otpHeader =
            nativeOTPInitModel.otpMessage
                ?: application.getString(R.string.renamednative_otp_authenticate_payment)
        // For an amount of 250, the title is the confirm string, a space, then 250.
        val orderName = application.getString(R.string.renamednative_otp_confirm) + " " + nativeOTPInitModel.amount
        val buttonText = application.getString(R.string.renamednative_otp_resend_sms)

        val bankMessage =
            nativeOTPInitModel.otpBankMessage ?: application.getString(
                R.string.renamednative_otp_complete_bank_message
            )

        val logoUrl = nativeOTPInitModel.otpLogoUrl ?: ""

        val bankName = nativeOTPInitModel.bankName ?: ""

        val screenTitle = nativeOTPInitModel.nativeOTPScreenTitle
        val buttonTitle = nativeOTPInitModel.nativeOTPButtonText

        // The model's bankMessage receives the resend-SMS text, while bottomText receives the bank
        // message or its default.
        val model =
            ViewTextModel(
                otpHeader = otpHeader,
                orderName = orderName,
                bankMessage = buttonText,
                bottomText = bankMessage,
                logoUrl = logoUrl,
                bankName = bankName,
                screenTitle = screenTitle,
                buttonText = buttonTitle
            )
        liveDataViewTextData.value = model
        // The link's first choice is otpBankMessage, the same value used for the bottom text; only
        // when that is null does the link string apply.
        liveDataBankLink.value = nativeOTPInitModel.otpBankMessage
            ?: application.getString(R.string.renamednative_otp_complete_bank_link)

        _liveDataShowResend.value = nativeOTPInitModel.showResend
        _liveDataShowRedirection.value = nativeOTPInitModel.showRedirection

        // retryCounts and otpTimer are set before setupCountDownTimer because the timer captures
        // its length when it is first built.
        retryCounts = nativeOTPInitModel.nativeOtpMaxResend

        otpTimer = nativeOTPInitModel.nativeOTPTimer

        setupCountDownTimer()
    }

    private fun handleFailedCase(response: CompletePaymentApiResponse) {
        // also returns its receiver, so the run branch executes only when displayErrorMessage is
        // null; that failure then carries code 1.
        response.displayErrorMessage?.also {
            liveDataPaymentFailure.value = NativeOTPStatusObj.FailWithDisplayingError(it)
        } ?: run {
            liveDataPaymentFailure.value = NativeOTPStatusObj.FailWithoutDisplayingError(1)
        }
    }

    private fun setUpRepositoryObserver() {
        nativeOTPRepository.completePaymentResponse.observeForever {
            // The loader is cleared on every emission, including null and unhandled codes. Submit
            // stays disabled, as handleConfirm left it, until handleOTPFill runs again.
            liveDataSubmitButtonLoader.value = false
            it?.also { response ->
                // 0 = success, 1 = failure; other codes are ignored
                when (response.statusCode) {
                    0 -> {
                        track(
                            PaymentFlowEvent.EVENT_COMPLETE_PAYMENT_FLOW,
                            status = getPaymentApiStatus(response.status),
                            subEvent = PaymentFlowState.FLOW_STATE_STATUS_SUCCESS,
                            orderId = nativeOTPInitModel.orderId,
                            trackId = nativeOTPInitModel.trackId,
                            payAtAmount = nativeOTPInitModel.amount,
                            message = response.message,
                            failedTextMessage = response.displayErrorMessage,
                            flowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            api = "v2/sdk/complete_payment"
                            )
                        // The success LiveData carries the track id from the response, not the one
                        // from the init model.
                        liveDataPaymentSuccess.value = response.trackId
                    }
                    1 -> {
                        track(
                            PaymentFlowEvent.EVENT_COMPLETE_PAYMENT_FLOW,
                            status = getPaymentApiStatus(response.status),
                            subEvent = PaymentFlowState.FLOW_STATE_STATUS_FAILED,
                            orderId = nativeOTPInitModel.orderId,
                            trackId = nativeOTPInitModel.trackId,
                            payAtAmount = nativeOTPInitModel.amount,
                            message = response.message,
                            failedTextMessage = response.displayErrorMessage,
                            flowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            api = "v2/sdk/complete_payment"
                            )
                        handleFailedCase(response)
                    }
                }
            }
        }

        nativeOTPRepository.completePaymentUnknownStatusMessage.observeForever {
            liveDataSubmitButtonLoader.value = false
            // An unknown status is reported as code 4, with no response details attached.
            liveDataPaymentFailure.value = NativeOTPStatusObj.UnknownStatus(4)
            track(
                PaymentFlowEvent.EVENT_COMPLETE_PAYMENT_FLOW,
                subEvent = PaymentFlowState.FLOW_STATE_API_FAILED,
                orderId = nativeOTPInitModel.orderId,
                trackId = nativeOTPInitModel.trackId,
                payAtAmount = nativeOTPInitModel.amount,
                failedTextMessage = "failWithoutDisplayingError",
                flowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                api = "v2/sdk/complete_payment"
            )
        }

        nativeOTPRepository.retryResponse.observeForever {
            // The page loader hides on every emission. The toast, the new retry count, the timer
            // restart and the OTP focus happen only when both message and retryCount are present.
            liveDataShowPageLoader.value = false
            it?.also {
                if (it.message != null && it.retryCount != null) {
                    liveDataToastMessage.value = it.message
                    // !! is needed because Kotlin cannot smart cast a property of another object
                    // after a null check.
                    retryCount = it.retryCount!!
                    // Restarts the existing countdown from its full length, or builds a new one if
                    // dismissTimer cleared it.
                    setupCountDownTimer()
                    liveDataFocusOnOTPEt.value = true
                }
            }
        }

        nativeOTPRepository.resendFailedMessage.observeForever {
            liveDataShowPageLoader.value = false
            it?.let {
                liveDataToastMessage.value = it

            } ?: run {
                // A null message still produces a toast, with fixed English text.
                liveDataToastMessage.value = "Resend Failed"
            }
        }
    }

    /**
     * Clearing the reference makes the next setupCountDownTimer build a fresh timer using the
     * current otpTimer.
     */
    fun dismissTimer() {
        cTimer?.cancel()
        cTimer = null
    }

    /**
     * Stops the countdown so that no ticks post values after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        dismissTimer()
    }

    /**
     * Order matters: fillPageContents reads the model that createInitModel builds.
     */
    fun fillView(initBundle: Bundle, application: Application) {
        createInitModel(initBundle)
        fillPageContents(application)
    }

    /**
     * The OTP is sent as a JSON string such as {"otp":"123456"}, and a null trackId is sent as an
     * empty string. Results arrive through the completePaymentResponse or
     * completePaymentUnknownStatusMessage observers, which turn the loader off again.
     */
    fun handleConfirm(otp: String) {
        liveDataSubmitButtonLoader.value = true
        liveDataIsSubmitEnabled.value = false
        val data = JSONObject()
        data.put("otp", otp)

        with(nativeOTPInitModel) {
            nativeOTPRepository.completePayment(
                "native_otp",
                trackId ?: "",
                data.toString(),
                orderId,
                amount,
                checkoutURL,
                responseURL,
                isNoCVVFlow,
                isPremiumCheckoutFlow
            )
        }
    }

    /**
     * With otpLength 6, "12345" disables submit, while "123456" enables it and submits at once.
     * With no length set, submit is enabled for 4 to 10 characters and nothing is sent
     * automatically.
     */
    fun handleOTPFill(otp: String) {
        otpLength?.also {
            liveDataIsSubmitEnabled.value = otp.length == otpLength
            if (otp.length == otpLength) {
                handleConfirm(otp)
            }
        } ?: run {
            liveDataIsSubmitEnabled.value = otp.length in 4..10
        }
    }

    fun handleResendClick() {
        // The page loader is cleared by the retryResponse or resendFailedMessage observer.
        liveDataShowPageLoader.value = true
        nativeOTPRepository.resendOTP(createResendRequest())
    }

    fun setOtpLength(otpLength: Int) {
        // Once set, handleOTPFill switches from the range check to an exact-length match with
        // auto-submit.
        this.otpLength = otpLength
    }

    fun setupCountDownTimer(){
        // An existing timer is cancelled and restarted; a new one is only created when none exists
        if (cTimer != null) {
            cTimer?.cancel()
        } else {
            // The length is otpTimer seconds, with a tick each second; an otpTimer of 30 gives
            // 30000 ms.
            cTimer = object : CountDownTimer(otpTimer.toLong() * 1000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // When no cycles remain, the tick enables resend, clears the label and cancels
                    // the countdown. An initial value of 0 does this on the first tick.
                    if(retryCounts == 0){
                        // postValue queues each value for the main thread, so of several quick
                        // posts only the last may be observed.
                        _liveDataEnabledResend.postValue(true)
                        _liveDataResendTimer.postValue("")
                        cTimer?.cancel()
                    }else{
                        // Remaining whole seconds, zero-padded: 29500 ms gives "00:29" and 5000 ms
                        // gives "00:05".
                        val seconds = String.format("%02d", millisUntilFinished/1000)
                        _liveDataResendTimer.postValue("00:"+seconds)
                        _liveDataShowResend.postValue(true)
                        _liveDataEnabledResend.postValue(false)
                    }
                }

                // Each full countdown ends with resend shown and enabled, and one cycle used. With
                // 5 cycles, five finished countdowns bring retryCounts to 0; after that, the next
                // start ends on its first tick.
                override fun onFinish() {
                    _liveDataShowResend.postValue(true)
                   _liveDataEnabledResend.postValue(true)
                   retryCounts--
                }
            }
        }
        // Starting an existing timer again counts from its full original length.
        cTimer?.start()
    }

    /**
     * Holds no state, so the forwarder can be called without an instance of the view model.
     */
    companion object {
        /** Hands an observed complete-payment answer on to the observer's callback as it is. */
        @JvmStatic
        fun forwardCompletePaymentResponse(response: Any?, callback: (Any?) -> Unit) = callback(response)
    }
}
