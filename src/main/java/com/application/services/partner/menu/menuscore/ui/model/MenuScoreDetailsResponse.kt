package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The outlet's menu score details: the intro and the calculating screen that follows it. */
@Parcelize
data class MenuScoreDetailsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("intro") val intro: MenuScoreIntro? = null,
    @SerializedName("calculation_screen_data") val calculationScreenData: MenuScoreCalculationScreenData? = null,
) : Parcelable
