/*
 * Describes an OTP bottom sheet as Gson parses it from keys such as "otp_snippet_data" and
 * "dismiss_data". BaseOTPBottomSheet reads it from its "init_model" Bundle entry, which needs it
 * to be Serializable. The sheet uses title, subtitle, otpSnippetData and dismissData, and passes
 * the whole object as impression tracking data.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class OtpBottomSheetData(
    @Expose @SerializedName("bottom_button") val bottomButton: BottomButtonData? = null,
    @Expose @SerializedName("otp_snippet_data") val otpSnippetData: OtpSnippetData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("postback_params") val postParams: String? = null,
    @Expose @SerializedName("dismiss_data") val dismissData: ButtonData? = null,
    /** The server's hash of the OTP request, sent back with the OTP. */
    @Expose @SerializedName("hash") val hash: String? = null,
) : BaseTrackingData(), Serializable { }
