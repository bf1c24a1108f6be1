/*
 * Holds the state the OTP sheet shares with its parent: the request fields the sheet copies from
 * its arguments and the LiveData it observes. Subclasses must supply observeVerification and may
 * override the hook methods, which by default return null or do nothing.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.model.OtpModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.Job

abstract class OtpViewModel(val repository: GenericOtpVerificationRepo) : BaseViewModel() {
    var pollingJob: Job? = null
    @JvmField
    var actionType: String? = null
    @JvmField
    var params: HashMap<String, Any?> = hashMapOf()
    var source: String? = null
    var isV2Enabled: Boolean = false
    @JvmField
    var lastOtp: String? = null
    /**
     * The sheet sets this after it adds resultData and observeVerification to resultStatus, so a
     * later sheet using this view model doesn't add them again.
     */
    var isObserving: Boolean = false

    val verifyStatusData = MutableLiveData<Boolean>()
    val verifyStatus: LiveData<Boolean> = verifyStatusData

    val resendStatusData = MutableLiveData<Int>()
    val resendStatus: LiveData<Int> = resendStatusData

    val autoFillData = MutableLiveData<Resource<OtpModel>>()
    val autoFill: LiveData<Resource<OtpModel>> = autoFillData

    val resultData = MutableLiveData<Resource<String>>()
    val resultStatus = MediatorLiveData<Resource<String>>()

    open fun getOtpHint(): String? = null
    open fun getParams(): HashMap<String, Any?>? = null
    open fun getActionType(): String? = null
    open fun setErrorState(title: String?, body: String?) {}
    open fun setLastOtp(otp: String?) {}

    abstract fun observeVerification(): LiveData<Resource<String>>

    companion object {
        const val DEFAULT_MODE = 0
    }
}
