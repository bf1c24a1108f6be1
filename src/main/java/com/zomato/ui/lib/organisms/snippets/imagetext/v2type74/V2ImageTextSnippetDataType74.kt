package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Image-text v2 type 74: a card with a top block (start image, texts, tag, images, separator), a
 * bottom block of texts and an overlay (image and a titled strip). keepEmptySpace keeps the space of
 * a missing bottom title or separator.
 */
data class V2ImageTextSnippetDataType74(
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("overlay_container") val overlayContainerData: OverlayContainerData? = null,
    var keepEmptySpace: Boolean = false
) : InteractiveBaseSnippetData(), RecyclerItemData {

    data class TopContainerData(
        @Expose @SerializedName("start_image") val startImageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("tag") val tagData: TagData? = null,
        @Expose @SerializedName("images") val images: List<ImageData>? = null,
        @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
        /** v2 type 40's: the image between the texts and the tag over the single top image. */
        @Expose @SerializedName("center_image") val centerImageData: ImageData? = null,
        @Expose @SerializedName("image_tag") val imageTagData: TagData? = null
    )

    data class BottomContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        /** v2 type 40's: its buttons and the separator above the two side by side. */
        @Expose @SerializedName("button") val buttonData: ButtonData? = null,
        @Expose @SerializedName("button1") val button1Data: ButtonData? = null,
        @Expose @SerializedName("button2") val button2Data: ButtonData? = null,
        @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null
    )

    data class OverlayContainerData(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title_container") val titleContainer: TitleContainer? = null
    )

    data class TitleContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        /** "center" centres the title on the image (v2 type 40); else it sits at the bottom. */
        @Expose @SerializedName("alignment") val alignment: String? = null
    )
}
