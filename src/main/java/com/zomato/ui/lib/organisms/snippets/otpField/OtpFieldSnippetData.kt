package com.zomato.ui.lib.organisms.snippets.otpField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** The OTP field snippet from the server: the OTP input. */
data class OtpFieldSnippetData(
    @Expose @SerializedName("otp_snippet") val otpSnippetData: OtpSnippetData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable

/** The OTP input: its resend button. */
data class OtpSnippetData(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
