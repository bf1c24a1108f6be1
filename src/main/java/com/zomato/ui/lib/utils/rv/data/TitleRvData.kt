/*
 * Describes a title row for a RecyclerView: title, subtitle, images, tags, buttons, vertical
 * subtitles, spacing, radii, border, highlight, gradient and accessibility data. The parts read
 * from JSON carry Gson @SerializedName keys and are private, so they are read through plain
 * getters. The others, such as buttonData, isAllCaps or hideRightButtonLD, are public and can only
 * be set through the constructor. It implements many provider interfaces, so code written against
 * those interfaces can read spacing, radius, border, position and offset data. equals, hashCode
 * and toString all cover every constructor property in the same order, so a new property must be
 * added to all three.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.lifecycle.LiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.PositionProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ShouldRemoveOffsetProvider
import com.zomato.ui.lib.data.IdentifiableProvider
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * Defaults are null for every reference, false for the three Booleans, 0f for letterSpacing and
 * Int.MIN_VALUE for position. The override var properties (bgColor, position, topRadius,
 * bottomRadius, highlightData, border, shouldRemoveOffset, gradientColorData) can change after
 * construction and still count toward equality.
 */
class TitleRvData(
    @Expose @SerializedName("title") private val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") private val subtitleData: TextData2? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    val buttonData: ButtonData? = null,
    @Expose @SerializedName("left_image") private val titleImage: ImageData2? = null,
    val isAllCaps: Boolean = false,
    val isTextWrapped: Boolean = false,
    val textData: TextDataFactory? = null,
    val letterSpacing: Float? = 0f,
    val hideRightButtonLD: LiveData<Boolean>? = null,
    @Expose @SerializedName("right_button") private val rightIconButton: IconData? = null,
    @Expose @SerializedName("vertical_subtitles") private val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val id: String? = null,
    val layoutConfigData: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfig2? = null,
    override var position: Int = Int.MIN_VALUE,
    val buttonTextSpacing: Int? = null,
    @Expose @SerializedName("bottom_tags") private val bottomTags: List<TagData>? = null,
    @Expose @SerializedName("top_image") private val topImage: ImageData2? = null,
    @Expose @SerializedName("bottom_image") private val bottomImage: ImageData2? = null,
    @Expose @SerializedName("accessibility_info") override val contentDescription: AccessibilityVoiceOverData? = null,
    val disableSnippetTracking: Boolean = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var border: Border? = null,
    override var shouldRemoveOffset: Boolean? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null
) : BackgroundProvider, RecyclerItemData, ClickActionProvider,
    IconTagProvider, SpacingProvider, BorderProvider, RadiusProvider,
    HighlightProvider, ContentDescriptionProvider, PositionProvider,
    ShouldRemoveOffsetProvider, IdentifiableProvider
{

    // Overrides the title accessor required by a parent interface and returns the stored "title"
    // value unchanged.
    override fun getTitleData(): TextData2? = titleData

    fun getSubtitleData(): TextData2? = subtitleData

    // Returns the list as stored; nothing turns a null into an empty list, so callers must handle
    // both cases.
    fun getVerticalSubtitles(): List<VerticalSubtitleListingData>? = verticalSubtitles

    fun getBottomTags(): List<TagData>? = bottomTags

    fun getTopImage(): ImageData2? = topImage

    fun getBottomImage(): ImageData2? = bottomImage

    fun getTitleImage(): ImageData2? = titleImage


    // Returns false at the first property that differs; because the class is final, the is-check
    // keeps the comparison symmetric. Mutable properties count too, so changing position or a
    // radius while the item is a HashSet member or a HashMap key breaks lookups.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleRvData) return false

        // Private properties of the other instance can be read directly here, because Kotlin
        // private visibility applies per class.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false
        if (buttonData != other.buttonData) return false
        if (titleImage != other.titleImage) return false
        if (isAllCaps != other.isAllCaps) return false
        if (isTextWrapped != other.isTextWrapped) return false
        if (textData != other.textData) return false
        if (letterSpacing != other.letterSpacing) return false
        // The LiveData is compared with its own equals, so items built around different LiveData
        // objects are unequal unless that class says otherwise.
        if (hideRightButtonLD != other.hideRightButtonLD) return false
        if (rightIconButton != other.rightIconButton) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (id != other.id) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        // position is a var from PositionProvider, so two items with identical content at
        // different positions are unequal.
        if (position != other.position) return false
        if (buttonTextSpacing != other.buttonTextSpacing) return false
        if (bottomTags != other.bottomTags) return false
        if (topImage != other.topImage) return false
        if (bottomImage != other.bottomImage) return false
        if (contentDescription != other.contentDescription) return false
        if (disableSnippetTracking != other.disableSnippetTracking) return false
        if (topRadius != other.topRadius) return false
        if (bottomRadius != other.bottomRadius) return false
        if (highlightData != other.highlightData) return false
        if (border != other.border) return false
        if (shouldRemoveOffset != other.shouldRemoveOffset) return false
        if (gradientColorData != other.gradientColorData) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step is h = (h + fieldHash) * 31, with null as 0, and the last field is added
        // without the multiply. With all defaults the first five nulls give 0, isAllCaps false
        // gives (0 + 1237) * 31 = 38347, and isTextWrapped false gives (38347 + 1237) * 31 =
        // 1227104; later overflow wraps as ordinary Int arithmetic.
        var hashCode = (titleData?.hashCode() ?: 0) * 31
        hashCode = (hashCode + (subtitleData?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (bgColor?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (buttonData?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (titleImage?.hashCode() ?: 0)) * 31
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        hashCode = (hashCode + if (isAllCaps) 1231 else 1237) * 31
        hashCode = (hashCode + if (isTextWrapped) 1231 else 1237) * 31
        hashCode = (hashCode + (textData?.hashCode() ?: 0)) * 31
        // The default 0f and null both add 0 here, so those two items collide in the hash while
        // equals still tells them apart.
        hashCode = (hashCode + (letterSpacing?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (hideRightButtonLD?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (rightIconButton?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (verticalSubtitles?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (id?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (layoutConfigData?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (spacingConfiguration?.hashCode() ?: 0)) * 31
        // Added directly, so the default Int.MIN_VALUE can overflow the sum; Kotlin Int arithmetic
        // wraps instead of throwing, which only changes the hash.
        hashCode = (hashCode + position) * 31
        hashCode = (hashCode + (buttonTextSpacing?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (bottomTags?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (topImage?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (bottomImage?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (contentDescription?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + if (disableSnippetTracking) 1231 else 1237) * 31
        hashCode = (hashCode + (topRadius?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (bottomRadius?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (highlightData?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (border?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (shouldRemoveOffset?.hashCode() ?: 0)) * 31
        // The final property is added without the trailing * 31, the same shape
        // ActionSnippetType2Data uses.
        hashCode += (gradientColorData?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        // Prints every property in the same order as equals; nested objects use their own
        // toString, and null values appear as the text null.
        val builder = StringBuilder("TitleRvData(")
        builder.append("titleData=").append(titleData)
        builder.append(", subtitleData=").append(subtitleData)
        // bgColor is appended in two separate calls, which gives the same text as the chained form
        // used for the other properties.
        builder.append(", bgColor=")
        builder.append(bgColor)
        builder.append(", buttonData=").append(buttonData)
        builder.append(", titleImage=").append(titleImage)
        builder.append(", isAllCaps=").append(isAllCaps)
        builder.append(", isTextWrapped=").append(isTextWrapped)
        builder.append(", textData=").append(textData)
        builder.append(", letterSpacing=").append(letterSpacing)
        builder.append(", hideRightButtonLD=").append(hideRightButtonLD)
        builder.append(", rightIconButton=").append(rightIconButton)
        builder.append(", verticalSubtitles=").append(verticalSubtitles)
        builder.append(", id=").append(id)
        builder.append(", layoutConfigData=").append(layoutConfigData)
        builder.append(", spacingConfiguration=").append(spacingConfiguration)
        builder.append(", position=").append(position)
        builder.append(", buttonTextSpacing=").append(buttonTextSpacing)
        builder.append(", bottomTags=").append(bottomTags)
        builder.append(", topImage=").append(topImage)
        builder.append(", bottomImage=").append(bottomImage)
        builder.append(", contentDescription=").append(contentDescription)
        builder.append(", disableSnippetTracking=").append(disableSnippetTracking)
        builder.append(", topRadius=").append(topRadius)
        builder.append(", bottomRadius=").append(bottomRadius)
        builder.append(", highlightData=").append(highlightData)
        builder.append(", border=").append(border)
        builder.append(", shouldRemoveOffset=").append(shouldRemoveOffset)
        builder.append(", gradientColorData=").append(gradientColorData)
        builder.append(")")
        return builder.toString()
    }
}
