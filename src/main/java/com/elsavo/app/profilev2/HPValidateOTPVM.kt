package com.elsavo.app.profilev2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.profilev2.onResendOTPClick as resendOtp
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.utilities.Error
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The OTP screen's model. [source] says what the OTP is for ("profile", "delete_account",
 * "source_zpl_verification", "forgot_password", "sign_in"; anything else changes the outlet's
 * phone); submitting and resending go to the server by it, and the outcomes reach the screen
 * through the live data below.
 */
class HPValidateOTPVM : ViewModel() {

    /** Where submit and resend run: the main thread, as they set the live data directly. */
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    var source: String = ""
    var phoneNumber: String = ""
    var userName: String? = null
    var userEmail: String? = null
    var otpRequestUserId: String = ""
    var isOutletUpdate: Boolean = false

    /** The reason picked for deleting the account. */
    var selectedReason: Reason? = null

    /** The action a tap on the screen's CTA hands on, with the event tracked for it. */
    var pendingAction: CTAAction? = null
    var analyticsEventName: String? = null

    val loading = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<HPError?>()
    val toastLiveData = MutableLiveData<HPToastPOJO?>()
    val successLiveData = MutableLiveData<Boolean>()
    val accountDeletedLiveData = MutableLiveData<Boolean>()
    val zplVerifiedLiveData = MutableLiveData<Boolean>()

    /** The order a pay-later OTP placed: its id (and no second value). */
    val orderPlacedLiveData = MutableLiveData<Pair<String, String?>>()

    /** A sign-in's phone number and OTP, to be verified by the sign-in screen. */
    val signInOtpLiveData = MutableLiveData<Pair<String, String>>()

    /** The server's answer to a forgotten password's OTP. */
    val forgotPasswordLiveData = MutableLiveData<JsonElement>()

    /** Set (to null) each time an OTP was sent again. */
    val otpSent = MutableLiveData<Unit?>()

    /** The wrong-OTP error shown under the OTP field; null hides it. */
    val invalidOtpError = MutableLiveData<Error?>()

    /** An action the screen runs (a terms link, the CTA's pending action). */
    val actionEvent = MutableLiveData<CTAAction?>()

    /** The block that submits [otp] for [source]. */
    fun performOnSubmitOTPClick(otp: String): suspend CoroutineScope.() -> Unit = {
        HPValidateOTPVMOnSubmitOTPClick1(this@HPValidateOTPVM, otp)()
    }

    /** Sends the OTP again for [source]. */
    fun onResendOTPClick() {
        viewModelScope.launch(dispatcher) { resendOtp() }
    }

    /** A new submit clears the wrong-OTP error of the last one. */
    fun onSubmitStarted() {
        invalidOtpError.value = null
    }

    fun showInvalidOtpError(error: Error) {
        invalidOtpError.value = error
    }

    fun showLoader() {
        loading.value = true
    }

    /** A terms link's action. */
    fun onTncClick(action: CTAAction?) {
        actionEvent.value = action
    }

    /**
     * Checks a forgotten password's [otp] for [source]; answers the server's body, or null after
     * posting the error.
     */
    suspend fun verifyForgotPasswordOtp(otp: String, source: String): JsonElement? {
        val url = NetworkConstants.verifyOtpUrl
        val body = hashMapOf("PhoneNumber" to phoneNumber, "OtpNumber" to otp, "source" to source)
        val response = try {
            ApiServiceHolder.apiService.post(url, HashMap(), body, HashMap())
                .toHPResponse(url, object : TypeToken<JsonElement>() {}.type)
        } catch (e: Exception) {
            com.elsavo.app.v2.network.HPResponse<Any?>(null, ApiErrorHandler.buildError(url, e), null)
        }
        ApiErrorHandler.logApiError(url, response.error)
        if (!response.success) {
            errorLiveData.value = response.error
            return null
        }
        return response.data as? JsonElement
    }
}
