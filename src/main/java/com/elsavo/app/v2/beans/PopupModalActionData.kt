package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * What a supplies modal (a server action's popup) shows: its image and its calls to action, and the tracking sent when
 * it is acted on.
 */
data class PopupModalActionData(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Ctas") val ctas: List<CTA>? = null,
    @SerializedName("TrackingData") val trackingData: JsonElement? = null,
)
