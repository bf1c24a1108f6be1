package com.application.services.partner.screens.verifyotp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResult
import com.application.services.partner.screens.verifyotp.network.OtpVerificationRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The contact-verification code screen's model: the contact (kind "phone" or "email", where the code went, the phone's
 * dialling code) and the
 * verification's token the code goes with; the resend countdown (seconds left, and whether it still runs); the
 * check's answer.
 */
class OtpVerificationViewModel(val repo: OtpVerificationRepo) : ViewModel() {

    var entity: String = "phone"
    var contact: String? = null
    var countryCode: Int = 91
    var referenceToken: String? = null

    val resendSeconds = MutableLiveData<Int>()
    val isResendWaiting = MutableLiveData<Boolean>()
    val verifyResult = MutableLiveData<Resource<OtpVerificationResult>>()
    private var timer: Job? = null

    /** Counts down from seconds; resending is offered when it ends. */
    fun startResendTimer(seconds: Int = RESEND_WAIT_SECONDS) {
        timer?.cancel()
        timer = viewModelScope.launch {
            isResendWaiting.value = true
            for (left in seconds downTo 1) {
                resendSeconds.value = left
                delay(1000)
            }
            isResendWaiting.value = false
        }
    }

    /** Sends a new code to the contact; the answer's token replaces the old one, and the countdown starts again. */
    fun resend() {
        val token = referenceToken ?: return
        val sentTo = contact ?: return
        viewModelScope.launch {
            val started = repo.resend(entity, sentTo, countryCode, token)
            started.data?.results?.referenceToken?.let { referenceToken = it }
            if (started.status == Resource.ResourceStatus.SUCCESS) startResendTimer()
            else verifyResult.value = Resource.error(started.message)
        }
    }

    /** Checks the typed code: loading, then the answer or the error. */
    fun verify(otp: String) {
        verifyResult.value = Resource.loading()
        viewModelScope.launch { verifyResult.value = repo.verify(entity, otp, referenceToken.orEmpty()) }
    }

    companion object {
        const val RESEND_WAIT_SECONDS = 30
    }
}
