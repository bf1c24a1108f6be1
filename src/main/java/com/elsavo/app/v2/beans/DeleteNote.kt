package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A note on the delete-account page: its text and image. */
data class DeleteNote(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
)
