/*
 * One image record with a hash, full URL, thumbnail URL and id, all nullable, so a missing JSON
 * key leaves that field null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Media (
    @SerializedName("image_hash")
    @Expose
    val imageHash:String?,
    @SerializedName("image_url")
    @Expose
    val imageUrl:String?,
    @SerializedName("thumb_url")
    @Expose
    val thumbUrl:String?,
    @SerializedName("id")
    @Expose
    val id:String?

)
