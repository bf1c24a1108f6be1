package com.application.services.partner.ads.viewrenderers

import android.graphics.drawable.GradientDrawable
import com.application.services.partner.ui.snippet.model.ZMGradientConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An ads page banner: its text in parts (each normal or bold) over an optional gradient. */
data class AdsBgGradientBannerRVData(
    @SerializedName("text_parts") @Expose val textParts: List<TextPart?>? = null,
    @SerializedName("gradient") @Expose val gradientConfig: ZMGradientConfig? = null,
) : ListItem {
    override fun getStableId(): String = "ads_banner_" + textParts?.joinToString("") { it?.text.orEmpty() }

    /** One run of the banner's text and its font style ("bold" or normal). */
    data class TextPart(
        @SerializedName("text") @Expose val text: String? = null,
        @SerializedName("font_style") @Expose val fontStyle: String? = null,
    )
}

/** The banner's background: the gradient's colours (bgColor filling in for missing ones), with rounded corners when cornerRadius (px) is given. */
fun ZMGradientConfig.toGradientDrawable(bgColor: Int, cornerRadius: Float?): GradientDrawable =
    GradientDrawable(orientation ?: GradientDrawable.Orientation.LEFT_RIGHT, getColors(bgColor).toIntArray()).apply {
        cornerRadius?.let { this.cornerRadius = it }
    }
