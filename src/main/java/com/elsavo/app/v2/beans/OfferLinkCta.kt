package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName

/** A product offer's link: a line of [subtitle] followed by the tappable [text], and what the tap does. */
data class OfferLinkCta(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("SubtitleColor") val subtitleColor: String? = null,
    @SerializedName("Action") val action: CTAAction? = null
)
