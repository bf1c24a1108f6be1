package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A cell of an image grid: a round image with a small overlay image, a tag, a label under it, a
 * subtitle and a description; its background is the snippet config's (JSON keys guessed).
 */
class ImageGridSnippetType1Image(
    @Expose @SerializedName("image") private val image: ZMImageConfig? = null,
    @Expose @SerializedName("overlay_image") private val overlayImage: ZMImageConfig? = null,
    @Expose @SerializedName("label") private val label: ZMTextConfig? = null,
    @Expose @SerializedName("tag") private val tag: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") private val subtitle: ZMTextConfig? = null,
    @Expose @SerializedName("description") private val description: ZMTextConfig? = null
) : BaseSnippetConfig() {

    fun getImage(): ZMImageConfig? = image

    fun getOverlayImage(): ZMImageConfig? = overlayImage

    fun getLabel(): ZMTextConfig? = label

    fun getTag(): ZMTextConfig? = tag

    fun getSubtitle(): ZMTextConfig? = subtitle

    fun getDescription(): ZMTextConfig? = description
}
