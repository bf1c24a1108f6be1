/*
 * Holds the data for one image-and-text card: an image, a title, two subtitles, a right-side
 * title, a button, two tags, a click action and colour, border, size and layout settings. Gson
 * fills the annotated fields from their JSON keys, while the unannotated ones, such as the span,
 * spacing, corner-radius and image sizing values, are passed to the constructor. The class takes
 * span-count and spacing behaviour from interface defaults, and hand-written equality, hashing and
 * text output all cover the same 26 properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.widget.ImageView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every constructor parameter is optional, so a JSON object with none of the keys still builds an
 * instance. The var properties (shouldShowElevation, backgroundColor, bgColor, spanLayoutConfig,
 * titleMinLines) can be changed after creation, and any change alters both equals and hashCode for
 * that instance.
 */
class ImageTextSnippetDataType43(
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData2? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("should_show_shadow") var shouldShowElevation: Boolean? = null,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("tag1") val tag1Data: TagData? = null,
    @Expose @SerializedName("tag2") val tag2Data: TagData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val spacingConfiguration: SpacingConfig2? = null,
    val backgroundCornerRadius: Float? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val imageLayoutConfigData: LayoutConfigData? = null,
    val containerFullWidth : Boolean? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val imageScaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
    val imageAspectRatio: Float? = null,
    var titleMinLines: Int = 0,
    val decodedData: ByteArray? = null,
    val shouldIncludeInSnapshot: Boolean? = null
) : BaseSnippetData(), BgColorProvider2, BgColorProvider, RecyclerItemData, ClickActionProvider,
    SpanCountProvider, SpanLayoutHolder, SpacingProvider {

    // The qualified super call hands the span count to SpanCountProvider's default body with
    // maxSpan unchanged, so this class adds no span logic of its own.
    override fun getSpanCount(maxSpan: Int): Int = super<SpanCountProvider>.getSpanCount(maxSpan)

    // This and the three overrides below delegate each edge to SpacingProvider's default, which
    // can see the spacingConfiguration property held here.
    override fun getLeftSpacing(): Int = super<SpacingProvider>.getLeftSpacing()

    override fun getRightSpacing(): Int = super<SpacingProvider>.getRightSpacing()

    override fun getTopSpacing(): Int = super<SpacingProvider>.getTopSpacing()

    override fun getBottomSpacing(): Int = super<SpacingProvider>.getBottomSpacing()

    // Two instances are equal only when all 26 properties match, checked one at a time in
    // declaration order, with the first mismatch returning false. Two null values count as a
    // match, but a null on one side only does not. A property added to the constructor must also
    // be added here, in hashCode and in toString, or equal-looking items will not compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType43) return false

        if (imageData != other.imageData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (titleData != other.titleData) return false
        if (rightTitle != other.rightTitle) return false
        if (button != other.button) return false
        if (clickAction != other.clickAction) return false
        if (shouldShowElevation != other.shouldShowElevation) return false
        if (backgroundColor != other.backgroundColor) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (tag1Data != other.tag1Data) return false
        if (tag2Data != other.tag2Data) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (backgroundCornerRadius != other.backgroundCornerRadius) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (imageLayoutConfigData != other.imageLayoutConfigData) return false
        if (containerFullWidth != other.containerFullWidth) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (imageScaleType != other.imageScaleType) return false
        if (imageAspectRatio != other.imageAspectRatio) return false
        // titleMinLines is a non-null Int with a default of 0, so it is compared as a plain
        // number.
        if (titleMinLines != other.titleMinLines) return false
        // contentEquals compares the bytes, not the references, so two instances holding equal
        // bytes in separate arrays are equal, consistent with the content hash in hashCode.
        if (!decodedData.contentEquals(other.decodedData)) return false
        // The last property checked; reaching the return below means every comparison above found
        // a match.
        if (shouldIncludeInSnapshot != other.shouldIncludeInSnapshot) return false

        return true
    }

    // Combines the same properties that equals compares, in the same order, so equal instances
    // always produce equal hashes. The Kotlin hashCode extension on a nullable value returns 0 for
    // null, which keeps this from throwing when every field is absent.
    override fun hashCode(): Int {
        // The seed is the first property's hash, and each later line multiplies the running total
        // by 31 and adds the next hash, so field order changes the result.
        var result = imageData.hashCode()
        result = 31 * result + subtitleData.hashCode()
        result = 31 * result + subtitle2Data.hashCode()
        result = 31 * result + titleData.hashCode()
        result = 31 * result + rightTitle.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + shouldShowElevation.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + tag1Data.hashCode()
        result = 31 * result + tag2Data.hashCode()
        result = 31 * result + spanLayoutConfig.hashCode()
        result = 31 * result + spacingConfiguration.hashCode()
        result = 31 * result + backgroundCornerRadius.hashCode()
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + imageLayoutConfigData.hashCode()
        result = 31 * result + containerFullWidth.hashCode()
        result = 31 * result + imageWidth.hashCode()
        result = 31 * result + imageHeight.hashCode()
        result = 31 * result + imageScaleType.hashCode()
        result = 31 * result + imageAspectRatio.hashCode()
        // titleMinLines is added as its own value rather than through hashCode. For example, a
        // running result of 5 with titleMinLines = 2 becomes 31 * 5 + 2 = 157.
        result = 31 * result + titleMinLines
        // contentHashCode hashes the array's bytes, which matches the content comparison in
        // equals. A null array adds 0.
        result = 31 * result + (decodedData?.contentHashCode() ?: 0)
        // Last step of the hash; a null shouldIncludeInSnapshot contributes 0 here like the other
        // absent fields.
        result = 31 * result + shouldIncludeInSnapshot.hashCode()
        return result
    }

    // Lists every property by name. The byte array is printed through contentToString, which shows
    // its elements (or "null") instead of the array's identity.
    override fun toString(): String {
        return "ImageTextSnippetDataType43(imageData=$imageData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, " +
                "titleData=$titleData, rightTitle=$rightTitle, button=$button, clickAction=$clickAction, shouldShowElevation=$shouldShowElevation, " +
                "backgroundColor=$backgroundColor, bgColor=$bgColor, borderColor=$borderColor, tag1Data=$tag1Data, tag2Data=$tag2Data, " +
                "spanLayoutConfig=$spanLayoutConfig, spacingConfiguration=$spacingConfiguration, backgroundCornerRadius=$backgroundCornerRadius, " +
                "layoutConfigData=$layoutConfigData, imageLayoutConfigData=$imageLayoutConfigData, containerFullWidth=$containerFullWidth, " +
                "imageWidth=$imageWidth, imageHeight=$imageHeight, imageScaleType=$imageScaleType, imageAspectRatio=$imageAspectRatio, " +
                "titleMinLines=$titleMinLines, decodedData=${decodedData.contentToString()}, shouldIncludeInSnapshot=$shouldIncludeInSnapshot" +
                ")"
    }

}
