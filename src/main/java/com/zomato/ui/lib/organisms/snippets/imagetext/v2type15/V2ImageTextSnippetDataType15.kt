package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData
import java.io.Serializable

/** Image-text v2 type 15's card model: the plain card's image, title, subtitle and click action, and its rotating images. */
class V2ImageTextSnippetDataType15(
    @Expose @SerializedName("image_container") private val imageContainer: ImageContainerData? = null
) : ImageTitleCardData() {
    fun imageContainerData(): ImageContainerData? = imageContainer
}

/**
 * The card's rotating images: [count] is the position of the image shown, [index] how many turns the rotation
 * has taken.
 */
class ImageContainerData(
    @Expose @SerializedName("images") private val images: List<ImageData?>? = null,
    @Expose @SerializedName("count") var count: Int? = null,
) : Serializable {
    var index: Int = 0

    fun getImages(): List<ImageData?>? = images
}
