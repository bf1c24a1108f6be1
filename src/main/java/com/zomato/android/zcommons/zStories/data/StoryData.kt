package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A parallax story (type 6): layered images that slowly scale over [duration] seconds, a top
 * image, a bottom title and button, and an action run when the story is shown.
 */
class StoryData(
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("action") val action: ActionItemData? = null,
    @Expose @SerializedName("top_image") val topImageData: ImageData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: StoryBottomContainerData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("parallax_images") val parallaxImages: List<ParallaxImageData>? = null,
    @Expose @SerializedName("disable_animation") val disableAnimation: Boolean? = null
) : BaseTrackingData()

/** One layer of a parallax story; a fixed layer does not scale. */
class ParallaxImageData(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("is_fixed") val isFixed: Boolean? = null
) : Serializable
