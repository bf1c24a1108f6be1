package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A server image: its url, size (dp) or aspect ratio, border, background and click action. */
open class ImageData @JvmOverloads constructor(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("aspect_ratio") var aspectRatio: Float? = null,
    @Expose @SerializedName("border") var border: Border? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("layout_config") var layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("shape") var shape: ImageShape? = null,
    @Expose @SerializedName("scale_type") var scaleType: ImageScaleType? = null,
    @Expose @SerializedName("bg_color_hex") var bgColorHex: String? = null,
    /** An animation shown in the image's place. */
    @Expose @SerializedName("animation") override var animationData: AnimationData? = null,
    @Expose @SerializedName("max_width") var maxWidth: Int? = null,
    @Expose @SerializedName("max_height") var maxHeight: Int? = null,
    /** The upload key a chat picture is fetched by once its address expires. */
    @Expose @SerializedName("media_key") var mediaKey: String? = null
) : BaseTrackingData(), Serializable, AnimationDataProvider {
    /** The size (px) the image is shown at, when a container has set it (the gallery's page size). */
    @Transient
    var imageDimension: com.zomato.ui.atomiclib.data.SimpleImageDimension? = null

    /** The image's width as a multiple of a base size the card gives (v3 type 25's top image). */
    @Expose @SerializedName("width_ratio")
    var widthRatio: Float? = null

    /** The factor a card scales its small image's base size by (v3 type 32's top tag image). */
    @Expose @SerializedName("scale")
    var scale: Float? = null

    /** The corner radius (dp) a card gives the images of its rows; radius is the same value under the name some cards set. */
    @Transient
    var cornerRadius: Int? = null

    var radius: Int?
        get() = cornerRadius
        set(value) { cornerRadius = value }

    /** Text shown in the image's place (a profile's initials) when it has no url. */
    @Expose @SerializedName("text")
    var textData: com.zomato.ui.atomiclib.data.text.TextData2? = null

    /** A gradient drawn behind the image (or its text), or round it. */
    @Expose @SerializedName("gradient")
    var gradientColorData: com.zomato.ui.atomiclib.data.GradientColorData? = null

    /** The colour shown while the image loads. */
    @Expose @SerializedName("placeholder")
    var placeholder: ColorData? = null

    /** An icon drawn over the image on a round scrim. */
    @Expose @SerializedName("overlay")
    var overlay: IconData? = null

    @Expose @SerializedName("crossfade_config")
    var crossFadeConfig: CrossFadeConfig? = null

    /** A filter drawn over the image (ViewUtils2.applyImageEffect). */
    @Expose
    @SerializedName("image_effect")
    var imageEffect: ImageEffect? = null

    /** Whether a card shows this image collapsed first and expands it on a tap; the state shown is kept here. */
    @Expose
    @SerializedName("is_expandable")
    private var expandable: Boolean? = null

    @Transient
    private var expanded: Boolean? = null

    fun isExpandable(): Boolean? = expandable

    fun isExpanded(): Boolean? = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
