package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server toast: shown as a dialog (display type 0) or slid in at the top of a screen's view, for a duration. */
data class ToastType2ActionData(
    @SerializedName("display_type") val displayType: Int? = null,
    /** "short", "medium", "long" or "indefinite" (stays until removed). */
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("button") val button: ButtonData? = null,
) : Serializable
