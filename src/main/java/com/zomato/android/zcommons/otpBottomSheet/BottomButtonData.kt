/*
 * The OTP sheet's bottom button as Gson parses it: a private type string and its ButtonData. It is
 * Serializable so it can travel in a Bundle.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class BottomButtonData(
    @SerializedName("type") @Expose private val type: String? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable { }
