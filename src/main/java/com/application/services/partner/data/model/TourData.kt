/*
 * Gson model for a title, subtitle and deeplink entry; every field defaults to null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TourData(
    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null
)
