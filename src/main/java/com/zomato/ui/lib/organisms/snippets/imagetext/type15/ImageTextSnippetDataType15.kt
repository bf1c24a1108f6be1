/*
 * Holds the server-sent data for one image-and-text snippet: a title, two subtitles, an image, a
 * progress bar, border and background colours, a corner radius and click actions. Gson fills it
 * from JSON through the exposed serialized names. It joins list rendering through RecyclerItemData
 * and SpanLayoutHolder, and exposes its background colour through BgColorProvider. Equality,
 * hashing and the string form are written by hand over the same ten constructor properties, so two
 * instances with equal fields compare and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every property defaults to null, so a JSON object missing any key still deserializes. bgColor is
 * the only var, and its current value takes part in equality and hashing.
 */
class ImageTextSnippetDataType15(
    @Expose @SerializedName("title")
    val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1")
    val subtitleData1: TextData2? = null,
    @Expose @SerializedName("subtitle2")
    val subtitleData2: TextData2? = null,
    @Expose @SerializedName("image")
    val imageData: ImageData2? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("progress_bar")
    val progressBarData: ProgressBarData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius")
    val cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, BgColorProvider {


    /**
     * Prints the ten constructor properties in declaration order; inherited state is not included.
     */
    override fun toString(): String {
        return "ImageTextSnippetDataType15(titleData=$titleData, subtitleData1=$subtitleData1," +
            " subtitleData2=$subtitleData2, imageData=$imageData, clickAction=$clickAction," +
            " progressBarData=$progressBarData, secondaryClickActions=$secondaryClickActions," +
            " bgColor=$bgColor, borderColor=$borderColor, cornerRadius=$cornerRadius)"
    }

    /**
     * Compares the ten constructor properties one by one with their own equals and returns at the
     * first mismatch. State inherited from InteractiveBaseSnippetData plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType15) return false

        if (titleData != other.titleData) return false
        if (subtitleData1 != other.subtitleData1) return false
        if (subtitleData2 != other.subtitleData2) return false
        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (progressBarData != other.progressBarData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadius != other.cornerRadius) return false


        return true
    }

    /**
     * Folds the same ten properties as equals with the usual multiply-by-31 chain, counting a null
     * as 0. For example, with only cornerRadius set to 8, every earlier step stays 0 and the
     * result is 8.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData1?.hashCode() ?: 0)
        result = 31 * result + (subtitleData2?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (progressBarData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }
}
