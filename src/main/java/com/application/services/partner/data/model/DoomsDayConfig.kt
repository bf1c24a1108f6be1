/*
 * Holds a title, subtitle and Lottie animation URL, each null when the JSON omits it.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.SerializedName

data class DoomsDayConfig(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("lottie_url")
    val lottieUrl: String? = null
)
