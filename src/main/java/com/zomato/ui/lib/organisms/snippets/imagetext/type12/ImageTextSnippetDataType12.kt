/*
 * Holds the data for an image-and-text card shown as one item in a recycler list, filled by Gson
 * from JSON keys such as "title", "image" and "bottom_tag" and, for the unannotated constructor
 * parameters, by calling code. The mutable fields (markdownSubtitle3Text, bgColor,
 * gradientColorData, shouldShowShadow, spanLayoutConfig) can be changed after creation. equals,
 * hashCode and toString each cover the same nineteen constructor properties in the same order. The
 * two body fields, contentDescription and layoutConfigData, are left out of all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.SnippetDataProvider

class ImageTextSnippetDataType12(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    val isDataForCrystal: Boolean = false,
    var markdownSubtitle3Text: CharSequence? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val cornerRadius: Float? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("should_remove_gradient")
    @Expose
    val shouldRemoveGradient: Boolean? = null,
    @SerializedName("should_show_shadow")
    @Expose
    var shouldShowShadow: Boolean? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData? = null,
    @SerializedName("has_image_padding")
    @Expose
    val hasImagePadding: Boolean? = null,
    val imageConfigData: LayoutConfigData? = LayoutConfigData(),
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, SpacingProvider,
    ClickActionProvider2, ClickActionProvider, SnippetDataProvider, SpanCountProvider {

    /** What a screen reader says for the card. */
    @SerializedName("accessibility_info")
    @Expose
    val contentDescription: AccessibilityVoiceOverData? = null

    /** The card's own margins and paddings. */
    @SerializedName("layout_config")
    @Expose
    val layoutConfigData: LayoutConfigData? = null

    // Returns true only when every constructor property matches. contentDescription and
    // layoutConfigData are not compared, so two cards that differ only there are equal. Changing
    // one of the var fields changes the result for later calls.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An `is` check, so an instance of a subclass passes this test and goes on to the field
        // comparisons.
        if (other !is ImageTextSnippetDataType12) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (image != other.image) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (isDataForCrystal != other.isDataForCrystal) return false
        // The CharSequence is compared with its own equals, so a String and a spanned text holding
        // the same characters are not equal.
        if (markdownSubtitle3Text != other.markdownSubtitle3Text) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        // cornerRadius is a boxed Float compared with equals, not with ==, so NaN equals NaN,
        // while 0.0f and -0.0f are unequal.
        if (cornerRadius != other.cornerRadius) return false
        if (bgColor != other.bgColor) return false
        if (gradientColorData != other.gradientColorData) return false
        if (shouldRemoveGradient != other.shouldRemoveGradient) return false
        if (shouldShowShadow != other.shouldShowShadow) return false
        if (bottomTag != other.bottomTag) return false
        if (hasImagePadding != other.hasImagePadding) return false
        if (imageConfigData != other.imageConfigData) return false
        // Null on both sides counts as a match for every nullable field above.
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    // Hashes the same fields as equals so that equal cards hash alike. A null field adds 0, and
    // each step multiplies by 31 with normal Int overflow wrapping. With only titleData set to
    // hash h, the result is h × 31^18, wrapped to 32 bits.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // isDataForCrystal is a non-null Boolean, so it needs no null check; on the JVM its hash
        // is 1231 for true and 1237 for false.
        result = 31 * result + isDataForCrystal.hashCode()
        result = 31 * result + (markdownSubtitle3Text?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveGradient?.hashCode() ?: 0)
        result = 31 * result + (shouldShowShadow?.hashCode() ?: 0)
        result = 31 * result + (bottomTag?.hashCode() ?: 0)
        result = 31 * result + (hasImagePadding?.hashCode() ?: 0)
        result = 31 * result + (imageConfigData?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        // A var such as bgColor or shouldShowShadow changes this value when it is reassigned.
        return result
    }

    // Lists the constructor properties in declaration order, with each nested value shown through
    // its own toString. contentDescription and layoutConfigData do not appear, and null fields
    // print as "null".
    override fun toString(): String {
        return "ImageTextSnippetDataType12(" +
            "titleData=$titleData, " +
            "subtitleData=$subtitleData, " +
            "subtitle2Data=$subtitle2Data, " +
            "subtitle3Data=$subtitle3Data, " +
            "image=$image, " +
            "clickAction=$clickAction, " +
            "secondaryClickActions=$secondaryClickActions, " +
            "isDataForCrystal=$isDataForCrystal, " +
            "markdownSubtitle3Text=$markdownSubtitle3Text, " +
            "spacingConfiguration=$spacingConfiguration, " +
            "cornerRadius=$cornerRadius, " +
            "bgColor=$bgColor, " +
            "gradientColorData=$gradientColorData, " +
            "shouldRemoveGradient=$shouldRemoveGradient, " +
            "shouldShowShadow=$shouldShowShadow, " +
            "bottomTag=$bottomTag, " +
            "hasImagePadding=$hasImagePadding, " +
            "imageConfigData=$imageConfigData, " +
            "spanLayoutConfig=$spanLayoutConfig" +
            ")"
    }
}
