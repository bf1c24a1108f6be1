package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** One item of a card's media carousel (an image or a video). */
open class MediaSnippetType1Data(
    @Expose @SerializedName("media_content") val mediaContent: Media? = null,
    /** An icon drawn over the middle of the image (a play mark, say). */
    @Expose @SerializedName("overlay_image") val overlayImageData: ImageData? = null,
    /** What a tap on the item opens (the gallery's item click hands it to the card's interaction). */
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    /** The tag the restaurant card v2 type 3 shows over its top left corner while this item is on screen. */
    @Expose @SerializedName("top_container") val topContainerData: MediaTopContainerData? = null
) : BaseSnippetData(), Serializable

