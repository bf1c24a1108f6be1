package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The OTP field of the sheet: how many cells, which keyboard, and the resend button with its wait in seconds. */
class OtpSnippetData(
    @Expose @SerializedName("resend_timer") val resendTimer: Int? = null,
    @Expose @SerializedName("otp_length") val otpLength: Int? = null,
    @Expose @SerializedName("input_type") val inputType: String? = null,
    @Expose @SerializedName("resend_button") val resendButton: ButtonData? = null
) : Serializable
