package com.elsavo.app.v2.creditonboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PostOtpRequestBody
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * The credit onboarding's model, shared by its pages: the plan picked ([interactor]), the activation's OTP
 * ([otpSent] once sent) and the credit turned on ([creditActivated]); [isLoading] while a call runs.
 */
class HPCreditOnboardVM(app: Application) : BaseHPVM<BaseHPRepository, HPCreditOnboardInteractor>(app) {

    val isLoading = MutableLiveData<Boolean>()

    val otpSent = MutableLiveData<Boolean>()

    val creditActivated = MutableLiveData<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPCreditOnboardInteractor()
    }

    /** The block the activation page's button runs: it asks for the OTP that turns credit on. */
    fun performOnCTAClick(): suspend CoroutineScope.() -> Unit = {
        val (_, error) = repository.postRequest(
            NetworkConstants.BaseUrlConstants.SECURE_ACTIVITY_OTP,
            body = mapOf("SecureActivity" to "enable_credit")
        )
        isLoading.value = false
        if (error == null) otpSent.value = true else errorEvent.value = error
    }

    /** Turns credit on with [body] (the OTP and the plan). */
    suspend fun activateCredit(body: PostOtpRequestBody) {
        isLoading.value = true
        val (_, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.ACTIVATE_CREDIT, body = body)
        isLoading.value = false
        if (error == null) creditActivated.value = true else errorEvent.value = error
    }
}
