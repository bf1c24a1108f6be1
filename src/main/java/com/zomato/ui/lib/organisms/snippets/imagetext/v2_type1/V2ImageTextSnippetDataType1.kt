/*
 * Holds the data for one image-and-text snippet card, filled from JSON through the Gson
 * @SerializedName keys on its constructor properties, and shown as a list item through the many
 * snippet and list interfaces it implements. Most values are read-only after parsing.
 * Layout-related ones such as noOfItemsHorizontal, spanLayoutConfig, bgColor and the two corner
 * radii are var, so other code can change them later. List position and animation state are kept
 * as separate mutable fields in the body. equals, hashCode and toString all cover the same 33
 * constructor properties and leave those two body fields out.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState
import com.zomato.ui.lib.organisms.snippets.rescards.LocaleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardExtraData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

class V2ImageTextSnippetDataType1(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,

    @Expose @SerializedName("right_toggle_button")
    override val rightToggleButton: com.zomato.ui.lib.data.button.ToggleButtonData? = null,
    @Expose @SerializedName("top_right_toggle_button")
    val topRightToggleButton: com.zomato.ui.lib.data.button.ToggleButtonData? = null,
    @Expose @SerializedName("vertical_subtitles")
    private val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("rating")
    private val rating: RatingData? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("bottom_rating_snippet")
    val bottomRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("multi_tag") private val multiTagData: MultiTagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
    @Expose @SerializedName("tag") val topTag: TagData? = null,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: TagData? = null,
    @Expose @SerializedName("bottom_left_tag") val bottomLeftTag: TagData? = null,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("no_of_items_horizontal") var noOfItemsHorizontal: Double? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,

    @Expose
    @SerializedName("tag1")
    val tag1Data: TagData? = null,

    @Expose
    @SerializedName("subtitle2")
    val truncatedSubtitle: TextData? = null,
    @Expose
    @SerializedName("should_add_margin")
    val shouldAddMargin: Boolean? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("image_corner_radius")
    var imageCornerRadiusData: Int? = null,
    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorData? = null,
    @Expose
    @SerializedName("should_remove_elevation")
    val shouldRemoveElevation: Boolean? = null,

    @Expose
    @SerializedName("subtitle3")
    val imageBottomSubtitle: TextData? = null,
    @Expose
    @SerializedName("bottom_gradient")
    val imageBottomGradient: GradientColorData? = null

) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    BgColorProvider,
    ResCardData,
    BgColorProvider2,
    SpanLayoutHolder,
    ClickActionProvider,
    SpanCountProvider,
    LocaleHolder,
    ResCardExtraData,
    CardBookmarkState,
    IconTagProvider {

    // @JvmField makes position a plain field with no generated getter or setter. That lets the
    // explicit getPosition and setPosition overrides below exist without a JVM signature clash. It
    // also means Java callers read and write the field directly.
    @JvmField
    var position: Int = 0

    // Starts at 0 and is not compared in equals or hashed. Two cards that differ only in animation
    // state therefore count as the same item.
    override var currentAnimationState: Int = 0

    // Only stores the value; nothing is checked, so negative or out-of-range positions are kept as
    // given.
    override fun setPosition(position: Int) {
        this.position = position
    }

    // Gives interface callers the private multi_tag value; it is null when that key was absent
    // from the JSON.
    override fun getMultiTagData(): MultiTagData? {
        return multiTagData
    }

    // The only accessor for the private vertical_subtitles list. It returns the parsed list
    // itself, or null when the key was missing.
    fun getVerticalSubtitles(): List<VerticalSubtitleListingData>? {
        return verticalSubtitles
    }

    // Falls back to the top right toggle button when no right toggle button is set
    fun getToggleButtonData(): com.zomato.ui.lib.data.button.ToggleButtonData? {
        // When both buttons are set, rightToggleButton wins and topRightToggleButton is ignored.
        // When both are null, the result is null.
        return rightToggleButton ?: topRightToggleButton
    }

    // Returns the @JvmField value, which defaults to 0 until setPosition is called.
    override fun getPosition(): Int {
        return position
    }

    // Compares by content rather than identity, so a freshly parsed copy with the same values
    // counts as equal even though it is a different object. position and currentAnimationState are
    // not part of the comparison.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut that skips all 33 property checks when the same instance is passed.
        if (this === other) return true
        // The class is not declared open, so only instances of this exact type get past this
        // check. It also smart-casts other, so its private properties can be read below.
        if (other !is V2ImageTextSnippetDataType1) return false

        // Each check uses Kotlin's null-aware ==, so two nulls match and null against non-null
        // does not. List properties such as verticalSubtitles and ratingData compare element by
        // element through the list's equals.
        if (id != other.id) return false
        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (topRightToggleButton != other.topRightToggleButton) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (rating != other.rating) return false
        if (ratingData != other.ratingData) return false
        if (bottomRatingData != other.bottomRatingData) return false
        if (multiTagData != other.multiTagData) return false
        if (topLeftTag != other.topLeftTag) return false
        if (topTag != other.topTag) return false
        if (bottomRightTag != other.bottomRightTag) return false
        if (bottomLeftTag != other.bottomLeftTag) return false
        if (bottomLeftImage != other.bottomLeftImage) return false
        if (topLeftImage != other.topLeftImage) return false
        if (noOfItemsHorizontal != other.noOfItemsHorizontal) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        // spanLayoutConfig and the other var properties are compared with their current values. A
        // change made after parsing can therefore make two earlier-equal cards unequal.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (imageTagBottomContainer != other.imageTagBottomContainer) return false
        if (bgGradient != other.bgGradient) return false
        if (tag1Data != other.tag1Data) return false
        if (truncatedSubtitle != other.truncatedSubtitle) return false
        if (shouldAddMargin != other.shouldAddMargin) return false
        if (cornerRadius != other.cornerRadius) return false
        if (imageCornerRadiusData != other.imageCornerRadiusData) return false
        if (strokeColor != other.strokeColor) return false
        if (shouldRemoveElevation != other.shouldRemoveElevation) return false
        if (imageBottomSubtitle != other.imageBottomSubtitle) return false
        if (imageBottomGradient != other.imageBottomGradient) return false

        // Reached only when all 33 properties matched.
        return true
    }

    // Folds the same 33 properties that equals checks, in the same order, so equal objects give
    // equal hashes. Each step is result = 31 * result + field hash, with null counting as 0. For
    // example, with only id = "a" set, the start is "a".hashCode() = 97. That value is then
    // multiplied by 31 at each of the 32 later steps, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (topRightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (bottomRatingData?.hashCode() ?: 0)
        result = 31 * result + (multiTagData?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (topTag?.hashCode() ?: 0)
        result = 31 * result + (bottomRightTag?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftTag?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftImage?.hashCode() ?: 0)
        result = 31 * result + (topLeftImage?.hashCode() ?: 0)
        // Adds the boxed Double's hash when the value is set; a null count contributes 0 like
        // every other property.
        result = 31 * result + (noOfItemsHorizontal?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // Because spanLayoutConfig, bgColor, cornerRadius, imageCornerRadiusData and
        // noOfItemsHorizontal are var, changing one changes this hash. Any hashed collection
        // holding the card would then look it up under the old value.
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (imageTagBottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bgGradient?.hashCode() ?: 0)
        result = 31 * result + (tag1Data?.hashCode() ?: 0)
        result = 31 * result + (truncatedSubtitle?.hashCode() ?: 0)
        result = 31 * result + (shouldAddMargin?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (imageCornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveElevation?.hashCode() ?: 0)
        result = 31 * result + (imageBottomSubtitle?.hashCode() ?: 0)
        result = 31 * result + (imageBottomGradient?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property in declaration order, including the private ones. Nested
    // objects appear through their own toString, while position and currentAnimationState are left
    // out.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType1(id=$id, imageData=$imageData, clickAction=$clickAction, rightToggleButton=$rightToggleButton, topRightToggleButton=$topRightToggleButton, verticalSubtitles=$verticalSubtitles, titleData=$titleData, subtitleData=$subtitleData, rating=$rating, ratingData=$ratingData, bottomRatingData=$bottomRatingData, multiTagData=$multiTagData, topLeftTag=$topLeftTag, topTag=$topTag, bottomRightTag=$bottomRightTag, bottomLeftTag=$bottomLeftTag, bottomLeftImage=$bottomLeftImage, topLeftImage=$topLeftImage, noOfItemsHorizontal=$noOfItemsHorizontal, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, imageTagBottomContainer=$imageTagBottomContainer, bgGradient=$bgGradient, tag1Data=$tag1Data, truncatedSubtitle=$truncatedSubtitle, shouldAddMargin=$shouldAddMargin, cornerRadius=$cornerRadius, imageCornerRadiusData=$imageCornerRadiusData, strokeColor=$strokeColor, shouldRemoveElevation=$shouldRemoveElevation, imageBottomSubtitle=$imageBottomSubtitle, imageBottomGradient=$imageBottomGradient)"
    }
}
