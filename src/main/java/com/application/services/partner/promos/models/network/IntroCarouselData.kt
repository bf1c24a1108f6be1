/*
 * Holds carousel content parsed by Gson: a title, a subtitle, and images given both as plain URL
 * strings and as ImageData objects. Each field stays null when its key is absent.
 */
package com.application.services.partner.promos.models.network

import com.application.services.partner.data.model.ImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IntroCarouselData(
    @SerializedName("img_urls")
    @Expose
    val imgUrls: List<String>? = null,

    @SerializedName("img_data")
    @Expose
    val imgData: List<ImageData>? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null
)
