package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74.OverlayContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74.TopContainerData

/**
 * Image-text v2 type 40: v2 type 74's card (top, bottom and overlay blocks) on a background image,
 * gradient (with its border colour) or colour, with a border and up to three buttons. The list
 * sets preserveSpace (keep the space of a missing bottom title or separator) and cardHeight (px; a
 * fixed height whose spare room goes above the bottom block).
 */
class V2ImageTextSnippetDataType40(
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("overlay_container") val overlayContainerData: OverlayContainerData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("gradient_border_color") val gradientBorderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    var preserveSpace: Boolean = false,
    var cardHeight: Float = 0f
) : InteractiveBaseSnippetData(), RecyclerItemData
