/*
 * Holds the display data for one image-and-text snippet card, filled by Gson from the JSON keys
 * named in each @SerializedName. Through its interfaces, shared list and tracking code reads the
 * click action, title, toggle button and the two tracking switches without knowing this type.
 * equals, hashCode and toString all cover the same 16 constructor properties, so two cards built
 * from identical JSON compare equal. position, currentAnimationState, id and itemWidth are set in
 * code after parsing and are left out of all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder

class V2ImageTextSnippetType68Data(
        @SerializedName("corner_radius")
        @Expose
        var cornerRadius: Int? = null,

        @SerializedName("media_content")
        @Expose
        val mediaContent: Media? = null,

        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,

        @SerializedName("top_right_container")
        @Expose
        val topRightContainer: V2ImageTextTopContainer? = null,

        @SerializedName("tag")
        @Expose
        val tag: TagData? = null,

        @SerializedName("right_toggle_button")
        @Expose
        override val rightToggleButton: ToggleButtonData? = null,

        @SerializedName("bottom_tag")
        @Expose
        val bottomTag: TagData? = null,

        @SerializedName("top_left_tag")
        @Expose
        val topLeftTag: TagData? = null,

        @SerializedName("rating_snippets")
        @Expose
        val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("bottom_left_label")
        @Expose
        val bottomLeftLabel: TextData? = null,

        @SerializedName("gradient")
        @Expose
        val gradientColorData: GradientColorData? = null,

        @SerializedName("bottom_right_icon")
        @Expose
        val bottomRightIcon: IconData? = null,

        var shouldShowImageOverlay: Boolean? = null,
        var disableSnippetImpressionTracking: Boolean = false,
        var disableSnippetClickTracking: Boolean = false
) : BaseTrackingData(),
    SpanLayoutHolder,
    ClickActionHolder,
    RecyclerItemData,
    CardBookmarkState,
    ToggleButtonHolder,
    TitleDataHolder {

    // Held on the object and not compared in equals, so two cards that differ only here still
    // count as equal.
    var position: Int = 0

    // Required by CardBookmarkState and kept out of equals and hashCode, so an animation step does
    // not make the card look changed.
    override var currentAnimationState: Int = 0

    var id: Int? = null

    /** The card's width in pixels when a pager sizes it; null leaves the layout's own width. */
    var itemWidth: Int? = null

    // Gives ToggleButtonHolder callers the same object parsed from right_toggle_button, with no
    // copy made, so they see the state held in this card.
    override fun getToggleButtonData(): ToggleButtonData? {
        return rightToggleButton
    }

    // With the default false, click tracking stays on unless code sets
    // disableSnippetClickTracking.
    override fun disableClickTracking(): Boolean {
        return disableSnippetClickTracking
    }

    // Works the same way as disableClickTracking, here using the impression flag.
    override fun disableImpressionTracking(): Boolean {
        return disableSnippetImpressionTracking
    }

    // Returns at the first property that differs. A null matches only another null, because
    // Kotlin's != on nullable values is null-safe.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetType68Data) return false

        if (cornerRadius != other.cornerRadius) return false
        if (mediaContent != other.mediaContent) return false
        if (clickAction != other.clickAction) return false
        if (topRightContainer != other.topRightContainer) return false
        if (tag != other.tag) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (bottomTag != other.bottomTag) return false
        if (topLeftTag != other.topLeftTag) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (titleData != other.titleData) return false
        if (bottomLeftLabel != other.bottomLeftLabel) return false
        if (gradientColorData != other.gradientColorData) return false
        if (bottomRightIcon != other.bottomRightIcon) return false
        if (shouldShowImageOverlay != other.shouldShowImageOverlay) return false
        if (disableSnippetImpressionTracking != other.disableSnippetImpressionTracking) return false
        if (disableSnippetClickTracking != other.disableSnippetClickTracking) return false

        return true
    }

    // Each step multiplies the running total by 31 and adds the next property's hash, with 0 for a
    // null. For example, if every property is null and both flags are false, the total stays 0
    // until the impression flag adds 1237, the JVM hash of false. The click flag then gives 31 ×
    // 1237 + 1237 = 39584.
    override fun hashCode(): Int {
        var result = cornerRadius?.hashCode() ?: 0
        result = 31 * result + (mediaContent?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (topRightContainer?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (bottomTag?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftLabel?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (bottomRightIcon?.hashCode() ?: 0)
        result = 31 * result + (shouldShowImageOverlay?.hashCode() ?: 0)
        result = 31 * result + disableSnippetImpressionTracking.hashCode()
        result = 31 * result + disableSnippetClickTracking.hashCode()
        return result
    }

    // Lists the same 16 properties, in the same order as equals, so the printed fields match what
    // equality compares.
    override fun toString(): String {
        return "V2ImageTextSnippetType68Data(" +
                "cornerRadius=$cornerRadius, " +
                "mediaContent=$mediaContent, " +
                "clickAction=$clickAction, " +
                "topRightContainer=$topRightContainer, " +
                "tag=$tag, " +
                "rightToggleButton=$rightToggleButton, " +
                "bottomTag=$bottomTag, " +
                "topLeftTag=$topLeftTag, " +
                "ratingSnippetItemData=$ratingSnippetItemData, " +
                "titleData=$titleData, " +
                "bottomLeftLabel=$bottomLeftLabel, " +
                "gradientColorData=$gradientColorData, " +
                "bottomRightIcon=$bottomRightIcon, " +
                "shouldShowImageOverlay=$shouldShowImageOverlay, " +
                "disableSnippetImpressionTracking=$disableSnippetImpressionTracking, " +
                "disableSnippetClickTracking=$disableSnippetClickTracking" +
                ")"
    }
}
