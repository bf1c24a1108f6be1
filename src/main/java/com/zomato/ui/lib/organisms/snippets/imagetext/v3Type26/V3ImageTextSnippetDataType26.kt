package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * Image-text v3 type 26: an image card (image, right image, title, subtitle, a tag and a button),
 * or, when subtitle_info is sent, only that overlay text. Corner radius and border width are dp.
 */
data class V3ImageTextSnippetDataType26(
    @Expose @SerializedName("subtitle_info") val subtitleInfo: SubtitleInfo? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("secondary_image") val secondaryImageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("tag") val tag: Tag? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("visible_cards") val visibleCards: Float? = null,
    @Expose @SerializedName("shadow_enabled") val shadowEnabled: Boolean? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("border") override var border: Border? = null
) : BaseSnippetData(), RecyclerItemData {

    /** The card's tracking data, handed on with its button's click action. */
    val trackingData: List<TrackingData>? get() = trackingDataList

    /** The text shown over the card in place of its content. */
    data class SubtitleInfo(
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null
    ) : Serializable

    /** The tag under the subtitle: its text, alignment, fill, corner radius (dp) and border colour. */
    data class Tag(
        @Expose @SerializedName("subtitle") val subtitleFont: TextData? = null,
        @Expose @SerializedName("alignment") val alignment: String? = null,
        @Expose @SerializedName("color") val color: ColorData? = null,
        @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null
    ) : Serializable
}
