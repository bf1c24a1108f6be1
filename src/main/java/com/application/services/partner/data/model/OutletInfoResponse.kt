/*
 * Outlet details parsed by Gson from a JSON response: image guidelines, display texts, a
 * delivery-settings flag and a deeplink, all nullable.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The false default on shouldShowDeliverySettings applies only to Kotlin callers that omit it. Not
 * every parameter has a default, so there is no no-arg constructor, and Gson leaves a missing key
 * as null.
 */
data class OutletInfoResponse(

    @Expose
    @SerializedName("image_guidelines")
    val imageGuidelines: ImageGuideline?,
    @Expose
    @SerializedName("eta_text")
    val etaText: String?,
    @Expose
    @SerializedName("order_pitch_text")
    val orderPitchText: String?,

    @Expose
    @SerializedName("cost_display_text")
    val costDisplayText: String?,
    @Expose
    @SerializedName("should_show_delivery_settings")
    val shouldShowDeliverySettings: Boolean? = false,
    @Expose
    @SerializedName("location_diy_deeplink")
    val locationDIYDeeplink: String?
)
