package com.elsavo.app.hpuikit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A toast as the screens or the server describe it: its text, colours and left image (see [HPToast]). */
@Parcelize
data class HPToastPOJO(
    @SerializedName("text") val text: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
    @SerializedName("bg_gradient_colors") val bgGradientColors: List<String>? = null,
    @SerializedName("border_color") val borderColor: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("is_positive") val isPositive: Boolean? = null,
) : Parcelable
