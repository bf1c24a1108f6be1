package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A button a server message may carry: its text, its icon and what a tap does (a reporting tab's header button). */
@Parcelize
class ButtonConfig(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("icon") val icon: IconConfig? = null,
    @Expose @SerializedName(value = "click_action", alternate = ["action"]) val action: ClickActionData? = null,
) : Parcelable
