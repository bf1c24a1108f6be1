/*
 * Maps an image upload reply: a message, optional dialog data under "dialog" and the picture under
 * "updated_pic".
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResImageUploadResponse(
    @SerializedName("message") @Expose
    val message: String?,
    @SerializedName("dialog") @Expose
    val dialogData: DialogData?,
    @SerializedName("updated_pic") @Expose
    val updatedPic: PhotoData?
)
