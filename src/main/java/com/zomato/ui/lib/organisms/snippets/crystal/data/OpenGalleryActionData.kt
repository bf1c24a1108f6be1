package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The data of an "open_gallery" action: the gallery's images and the one it opens at. */
class OpenGalleryActionData(
    @Expose @SerializedName("images") val images: List<ImageData>? = null,
    @Expose @SerializedName("position") val position: Int? = null
) : Serializable
