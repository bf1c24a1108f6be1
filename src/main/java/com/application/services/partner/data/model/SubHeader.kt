/*
 * Pairs header text, read from the "text" key into title, with optional image data.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubHeader(
    @SerializedName("text")
    @Expose
    val title: String?,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?
)
