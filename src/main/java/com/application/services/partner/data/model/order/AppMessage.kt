package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A short server message on an order or screen: its text, kind, colour and icon (with the icon's kind), and the part of the text set off. */
@Parcelize
data class AppMessage(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("color") val color: String? = null,
    @Expose @SerializedName("icon") val icon: String? = null,
    @Expose @SerializedName("icon_type") val iconType: String? = null,
    @Expose @SerializedName("highlighted_text") val highlightedText: String? = null
) : Parcelable
