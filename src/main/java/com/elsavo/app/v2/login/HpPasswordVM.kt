package com.elsavo.app.v2.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * The password step's state: the [phoneNumber] signing in, the sign-in asked for ([loginRequest]: phone and
 * password) and its outcome ([loginResult]), and the OTP sent instead ([otpSent], with what it is for).
 */
class HpPasswordVM(app: Application) : BaseHPVM<BaseHPRepository, Unit>(app) {

    var phoneNumber: String? = null

    /** The events the step's taps are tracked under, as the page was opened with them; none unless given. */
    var loginEventName: String? = null
    var analyticsEventName: String? = null
    var analyticsPayload: String? = null

    val loginRequest = MutableLiveData<Pair<String, String>>()

    /** True once signed in. */
    val loginResult = MutableLiveData<Boolean>()

    /** What an OTP was sent for ("sign_in", "forgot_password"), once sent. */
    val otpSent = com.elsavo.app.v2.utilities.SingleLiveEvent<String>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    /** Signs [phone] in with [password]; a refusal shows the server's message. */
    fun login(phone: String, password: String) {
        viewModelScope.launch(launchContext) {
            val (_, error) = repository.postRequest(
                NetworkConstants.BaseUrlConstants.SIGN_IN_V2_URL,
                body = mapOf("phone" to phone, "password" to password)
            )
            if (error == null) loginResult.value = true else errorEvent.value = error
        }
    }

    /** Sends an OTP to [phoneNumber] for [secureActivity] (what it is to unlock); without a number nothing is sent. */
    suspend fun makeOtpCall(secureActivity: String) {
        val phone = phoneNumber?.takeIf { it.isNotBlank() } ?: run {
            toastLiveData.value = HPToastPOJO("Invalid phone number")
            return
        }
        val (_, error) = repository.postRequest(
            NetworkConstants.SEND_OTP_URL,
            body = mapOf("userPhoneNumber" to phone, "secureActivity" to secureActivity)
        )
        if (error == null) otpSent.value = secureActivity else errorEvent.value = error
    }

    /** Sends an OTP for [reason]; once sent the page moves on to entering it. */
    fun makeOtpCallAndOpenOtpFragment(reason: String) {
        viewModelScope.launch(launchContext) { makeOtpCall(reason) }
    }
}
