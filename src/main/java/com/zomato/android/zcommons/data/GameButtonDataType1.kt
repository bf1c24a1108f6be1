/*
 * Holds the JSON description of a game-style button: a title, three images, a border, colors, a
 * click action and two flags, which Gson reads under the snake_case keys given in @SerializedName.
 * Each field is private, nullable and defaults to null, so a key missing from the payload leaves
 * its field null. Because this is a data class, equality and hashing come from all eleven
 * constructor properties, while toString is written out by hand.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Extends BaseTrackingData, but the generated equals and hashCode compare only the properties
 * declared here, so two buttons that differ only in inherited tracking state compare equal.
 */
data class GameButtonDataType1(
        @Expose @SerializedName("title") private val title: TextData2? = null,
        @Expose @SerializedName("foreground_image") private val fgImage: ImageData2? = null,
        @Expose @SerializedName("background_image") private val bgImage: ImageData2? = null,
        @Expose @SerializedName("top_image") private val topImage: ImageData2? = null,
        @Expose @SerializedName("border") private val border: Border? = null,
        @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
        @Expose @SerializedName("bg_gradient") private val bgGradientColor: GradientColorData? = null,
        @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
        @Expose @SerializedName("is_disabled") private val isDisabled: Boolean? = null,
        @Expose @SerializedName("title_bg_color") private val titleBgColor: ColorData? = null,
        @Expose @SerializedName("should_bottom_align_title") private val bottomAlignTitle: Boolean? = null
):BaseTrackingData(), Serializable{
    /**
     * Prints the eleven properties in declaration order and leaves out inherited BaseTrackingData
     * state. A new constructor property must be added here by hand to appear in the output.
     */
    override fun toString(): String {
        return "GameButtonDataType1(" +
                "title=$title" +
                ", fgImage=$fgImage" +
                ", bgImage=$bgImage" +
                ", topImage=$topImage" +
                ", border=$border" +
                ", bgColor=$bgColor" +
                ", bgGradientColor=$bgGradientColor" +
                ", clickAction=$clickAction" +
                ", isDisabled=$isDisabled" +
            ", titleBgColor=$titleBgColor" +
            ", bottomAlignTitle=$bottomAlignTitle" +
            ")"
    }
}
