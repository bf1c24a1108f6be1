/*
 * Holds the data for one image-and-text card: the fields marked with @Expose and @SerializedName
 * map to JSON keys for Gson, and the rest carry no serialization annotations and are set from
 * Kotlin code. List code reads the card through the interfaces it implements, such as click
 * actions, span layout, spacing, background color and icon tag. Equality, hash code and text form
 * are written by hand and cover only the sixteen constructor values. The three properties declared
 * in the class body (shouldHideGradient, isSquare, topRightIcon) are not among them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

class ImageTextSnippetDataType13(
    @Expose @SerializedName("title")
    val title: TextData? = null,

    @Expose @SerializedName("subtitle1")
    val subtitle: TextData? = null,

    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose @SerializedName("tag")
    val tag: TagData? = null,

    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose @SerializedName("should_hide_shadow")
    val shouldHideShadow: Boolean? = false,

    val imagewithRoundedCorners: Boolean? = true,

    override val spacingConfiguration: SpacingConfiguration? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var bgColor: ColorData? = null,

    @Expose @SerializedName("corner_radius_data")
    private var cornerRadiusData: CornerRadiusData? = null,

    @Expose @SerializedName("id")
    override val id: String? = null,

    val bgImage: ImageData? = null,

    val extraHorizontalSpacing: Int? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, SpacingProvider, SpanCountProvider, ClickActionProvider,BgColorProvider,BgColorProvider2, IconTagProvider {

    /**
     * Unlike the other body properties this has a public setter, and because it sits outside the
     * constructor, changing it never changes equality or hash code.
     */
    @Expose @SerializedName("should_hide_gradient")
    var shouldHideGradient: Boolean? = null

    /** Whether the card keeps square corners when it gives no corner radius. */
    @Expose @SerializedName("is_square")
    var isSquare: Boolean? = null
        /**
         * The private setter means only this class or reflection-based parsing such as Gson can
         * assign it.
         */
        private set

    @Expose @SerializedName("top_right_icon")
    var topRightIcon: IconData? = null
        /**
         * Like isSquare, this is left out of equals, hashCode and toString, so two cards differing
         * only in their icon compare equal.
         */
        private set

    /**
     * Compares the sixteen constructor values in declaration order and returns false at the first
     * mismatch. Some of them are vars (cornerRadius, spanLayoutConfig, bgColor, cornerRadiusData),
     * so the result can change after construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType13) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageData != other.imageData) return false
        if (tag != other.tag) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (shouldHideShadow != other.shouldHideShadow) return false
        if (imagewithRoundedCorners != other.imagewithRoundedCorners) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadiusData != other.cornerRadiusData) return false
        if (id != other.id) return false
        if (bgImage != other.bgImage) return false
        return extraHorizontalSpacing == other.extraHorizontalSpacing
    }

    /**
     * Uses the same sixteen values in the same order as equals, so equal cards hash alike. A null
     * value adds 0, and each step multiplies by 31 with normal Int wraparound. For example, if
     * only title is set, with hash h, the result is h·31^15 wrapped to Int. Mutating a var field
     * while the card sits in a hash-based collection changes this value.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldHideShadow?.hashCode() ?: 0)
        result = 31 * result + (imagewithRoundedCorners?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (extraHorizontalSpacing?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same sixteen values as equals, including the private cornerRadiusData, and leaves
     * out the body properties.
     */
    override fun toString(): String {
        return "ImageTextSnippetDataType13(title=$title, subtitle=$subtitle, imageData=$imageData, tag=$tag, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, cornerRadius=$cornerRadius, shouldHideShadow=$shouldHideShadow, imagewithRoundedCorners=$imagewithRoundedCorners, spacingConfiguration=$spacingConfiguration, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, cornerRadiusData=$cornerRadiusData, id=$id, bgImage=$bgImage, extraHorizontalSpacing=$extraHorizontalSpacing)"
    }
}
