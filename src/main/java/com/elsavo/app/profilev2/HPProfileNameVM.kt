package com.elsavo.app.profilev2

import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName

/** The profile name screen's model. */
class HPProfileNameVM : ViewModel() {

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
