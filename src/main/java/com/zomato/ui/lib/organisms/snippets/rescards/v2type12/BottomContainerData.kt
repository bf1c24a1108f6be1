/*
 * Holds the styling, content and tap behaviour of one container block on a type-12 restaurant
 * card, which Gson reads from JSON through the serialized keys. V2RestaurantCardDataType12 and
 * ZV2ResCardData12 use this one type for a single bottom container, for a list of bottom
 * containers and for additional info.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class BottomContainerData(

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("bg_gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("border")
    val border: Border? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("prefix_image")
    val prefixImageData: ImageData? = null,

    @Expose
    @SerializedName("should_align_prefix_image")
    val shouldAlignPrefixImage: Boolean? = null,

    @Expose
    @SerializedName("image_style")
    val imageStyle: ImageShape? = null,

    @Expose
    @SerializedName("suffix_icon")
    val suffixIconData: IconData? = null,

    @Expose
    @SerializedName("tooltip")
    val toolTipDataContainer: ZTooltipDataContainer? = null,

    val zTextData: ZTextData? = null,

    val zPrefixImageData: ZImageData? = null,

    val zSuffixIconData: ZIconData? = null

): BaseTrackingData(), Serializable
