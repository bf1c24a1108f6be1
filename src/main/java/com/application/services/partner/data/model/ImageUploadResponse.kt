/*
 * Gson-mapped image upload reply with status, message, an on-hold flag defaulting to false, and
 * the uploaded media from "data".
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageUploadResponse(
    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("onHold")
    val itemOnHold: Boolean? = false,

    @Expose
    @SerializedName("data")
    val media: Media?,
)
