/*
 * Gson model for turning a restaurant off: the off reasons, the auto turn-on choices, details for
 * two screens and an optional top banner.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must check each one before use.
 */
data class RestaurantOff(

    @Expose
    @SerializedName("reasons")
    val reasons: List<ResOffReason>?,

    @Expose
    @SerializedName("auto_turn_on_options")
    val autoTurnOnOptions: List<AutoTurnOnOption>?,

    @Expose
    @SerializedName("screen_1")
    val screenOne: ScreenDetails?,

    @Expose
    @SerializedName("screen_2")
    val screenTwo: ScreenDetails?,

    @Expose
    @SerializedName("top_strip_banner")
    val topStripBanner: ZMStripBanner?
)
