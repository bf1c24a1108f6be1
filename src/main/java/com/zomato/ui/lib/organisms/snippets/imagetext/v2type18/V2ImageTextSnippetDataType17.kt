package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Image-text v2 type 17: a ringed highlight image with a small image and a title below it. */
data class V2ImageTextSnippetDataType17(
    @Expose @SerializedName("progressive_image") val progressiveImageData: ProgressiveImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null
) : Serializable
