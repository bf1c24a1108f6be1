package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A server tag: its text, colours and border, and the tracking a tap on it sends. */
open class TagData(
    @Expose @SerializedName("title") val tagText: TextData? = null,
    @Expose @SerializedName("bg_color") val tagColorData: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    /** The tag's corner radius (dp). */
    @Expose @SerializedName("corner_radius") val tagCornerRadius: Int? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    /** Each corner's own radius (dp), in place of one radius for all. */
    @Expose @SerializedName("corner_config") val cornerConfig: CornerConfig? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable {
    /** How see-through the tag is drawn, 0 (opaque) to 1. */
    @Expose @SerializedName("transparency") val transparency: Double? = null
}

/** Radii (dp) of a shape's four corners; a corner left out is square. */
data class CornerConfig(
    @Expose @SerializedName("top_left") val topLeft: Float? = null,
    @Expose @SerializedName("top_right") val topRight: Float? = null,
    @Expose @SerializedName("bottom_right") val bottomRight: Float? = null,
    @Expose @SerializedName("bottom_left") val bottomLeft: Float? = null
) : Serializable
