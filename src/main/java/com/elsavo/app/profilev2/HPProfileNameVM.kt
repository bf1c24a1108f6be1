package com.elsavo.app.profilev2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.NetworkConstants
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The profile name screen's model: the [phoneNumber] entered, confirmed with an OTP sent to it ([otpSent]). */
class HPProfileNameVM : ViewModel() {

    /** Where its calls run: the main thread, as they set the live data directly. */
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    var phoneNumber: String = ""

    /** Whether the number is an outlet contact's ([userName] its name), whose OTP the outlet-update call sends. */
    var isOutletUpdate: Boolean = false
    var userName: String? = null

    val loading = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<HPError?>()

    /** The number an OTP was sent to, once sent: the OTP screen follows. */
    val otpSent = MutableLiveData<String>()

    /** The block that sends an OTP to [phoneNumber] for a profile change. */
    fun performOnSendOTPClick(): suspend CoroutineScope.() -> Unit = {
        loading.value = true
        val (_, error) = if (isOutletUpdate) BaseHPRepository().getRequest(
            NetworkConstants.BaseUrlConstants.SEND_OUTLET_UPDATE_OTP, mapOf("userPhoneNumber" to phoneNumber, "source" to "outlet_update")
        ) else BaseHPRepository().putRequest(
            NetworkConstants.BaseUrlConstants.RESEND_PROFILE_OTP,
            body = hashMapOf("PhoneNumber" to phoneNumber, "Source" to "profile")
        )
        loading.value = false
        if (error == null) otpSent.value = phoneNumber else errorLiveData.value = error
    }

    /** The body that changes a phone number with its OTP, as the server takes it. */
    data class UpdatePhonePOJO(
        @SerializedName("Name") val name: String?,
        @SerializedName("PhoneNumber") val phoneNumber: String?,
        @SerializedName("OTP") val otp: String?,
        @SerializedName("Email") val email: String?,
        @SerializedName("RequestType") val requestType: String? = null,
        @SerializedName("OtpRequestUserId") val otpRequestUserId: String? = null,
    )
}
