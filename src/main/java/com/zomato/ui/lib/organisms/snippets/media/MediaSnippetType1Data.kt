package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** One item of a card's media carousel (an image or a video). */
open class MediaSnippetType1Data(
    @Expose @SerializedName("media_content") val mediaContent: MediaContent? = null
) : BaseSnippetData(), Serializable

/** A media item's content: an image (ImageData) or a video (NetworkVideoData) as mediaData. */
class MediaContent(
    @Expose @SerializedName("type") val type: String? = null,
    val mediaData: Any? = null
) : Serializable
