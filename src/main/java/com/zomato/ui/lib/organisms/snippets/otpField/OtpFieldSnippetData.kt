package com.zomato.ui.lib.organisms.snippets.otpField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionBehaviorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** The OTP field snippet from the server: the OTP input's settings. */
data class OtpFieldSnippetData(
    @Expose @SerializedName("otp_snippet") val otpSnippetData: OtpSnippetData? = null
) : BaseSnippetData(), RecyclerItemData, ActionBehaviorData, Serializable

/** The OTP input: its length, hint and the resend button. */
data class OtpSnippetData(
    @Expose @SerializedName("otp_length") val otpLength: Int? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
