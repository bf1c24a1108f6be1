/*
 * Gson-mapped image entry that pairs the JSON "text" key, as title, with its optional url.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageData(
    @Expose
    @SerializedName("text")
    val title: String? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null
)
