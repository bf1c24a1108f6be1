package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The calculating screen's title and animation, shown for delay milliseconds. */
@Parcelize
data class MenuScoreCalculationScreenData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("animation_url") val animationUrl: String? = null,
    @SerializedName("delay") val delay: Long = 0,
) : Parcelable
