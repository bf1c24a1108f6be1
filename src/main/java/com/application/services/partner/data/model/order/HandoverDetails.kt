/*
 * Gson model for handover timing: maxTime, minTime and stepSize bound the selectable time, and
 * text is shown alongside. time, the delay fields and the delay flag are vars so they can change
 * after parsing. Two JSON keys map to different Kotlin names: preparationDelayTime to delayInMins
 * and isPreparationDelayAllowed to isPickupDelayedEnabled.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HandoverDetails(
    @Expose @SerializedName("maxTime") val maxTime: Int = 0,
    @Expose @SerializedName("minTime") val minTime: Int = 0,
    @Expose @SerializedName("stepSize") val stepSize: Int = 0,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("time") var time: Int = 0,
    @Expose @SerializedName("preparationDelayTime") var delayInMins: Int = 0,
    @Expose  @SerializedName("delayMarkedAt") var delayMarkedAt: String? = null,
    @Expose @SerializedName("isPreparationDelayAllowed") var isPickupDelayedEnabled: Boolean = false
)
