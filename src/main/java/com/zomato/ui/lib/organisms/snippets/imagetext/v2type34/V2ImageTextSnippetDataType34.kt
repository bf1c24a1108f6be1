/*
 * Holds the content of one image-and-text card as Gson reads it from the JSON keys named in
 * @SerializedName, plus layout state that other code sets after parsing: minimum line counts for
 * each text, whether the second image shows, a span layout config and a span count. The card can
 * carry up to four subtitles, a second image with a gradient, rating rows, a toggle button and a
 * nested bottom container. equals and hashCode are written by hand over all 27 constructor
 * properties, including the private inactive flag and payload and the mutable layout fields.
 * spanCount and currentAnimationState are left out, so changing them never alters equality.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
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
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState
import com.zomato.ui.lib.organisms.snippets.rescards.SpanConfigProvider

/**
 * Every parameter has a default, so Kotlin also gives this class a no-argument constructor on the
 * JVM, and any JSON key may be absent. The provider interfaces are met by overriding their members
 * with constructor properties.
 */
data class V2ImageTextSnippetDataType34(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("border_width") @Expose val strokeWidth: Float? = null,
    @SerializedName("image2") @Expose val image2Data: ImageData? = null,
    @SerializedName("gradient") @Expose val imageGradientData: GradientColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V2ImageTextSnippetDataType34BottomContainer? = null,
    @SerializedName("toggle_button") @Expose override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("is_inactive") @Expose private val isInActive: Boolean? = null,
    @SerializedName("payload") @Expose private var restaurantPayload: String? =null,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var subtitle3MinLines: Int = Int.MIN_VALUE,
    var subtitle4MinLines: Int = Int.MIN_VALUE,
    var shouldShowImage2: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null
): InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider2, BgColorProvider,
    ClickActionProvider, SpanLayoutHolder, SpanCountProvider, IconTagProvider, SpanConfigProvider,
    CardBookmarkState {

    // Not a constructor property, so it stays 0 until setSpanCount is called. It is also left out
    // of equals, hashCode and toString.
    private var spanCount: Int = 0
    // Starts at 0 and, like spanCount, plays no part in equality.
    override var currentAnimationState: Int = 0
    // Returns the same object as rightToggleButton.
    fun getToggleButtonData(): ToggleButtonData? = rightToggleButton

    // Returns the last value given to setSpanCount, or 0 if it was never called.
    override fun getSpanCount(): Int = spanCount

    // Checks the same 27 properties as hashCode, so equal objects always hash alike. Nested
    // objects such as TextData and ImageData are compared by their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A data class is final, so this check admits only this exact type.
        if (other !is V2ImageTextSnippetDataType34) return false

        if (id != other.id) return false
        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (bgColor != other.bgColor) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (clickAction != other.clickAction) return false
        // List equality is element by element and in order. A null list is not equal to an empty
        // one.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (borderColor != other.borderColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (image2Data != other.image2Data) return false
        if (imageGradientData != other.imageGradientData) return false
        if (cornerRadius != other.cornerRadius) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (rightToggleButton != other.rightToggleButton) return false
        // The private fields of the other instance can be read here because the access is inside
        // the same class.
        if (isInActive != other.isInActive) return false
        if (restaurantPayload != other.restaurantPayload) return false
        // The five min-line fields, shouldShowImage2 and spanLayoutConfig are mutable, so equality
        // can change after construction. Changing them while the object sits in a hash-based
        // collection makes later lookups miss it.
        if (titleMinLines != other.titleMinLines) return false
        if (subtitleMinLines != other.subtitleMinLines) return false
        if (subtitle2MinLines != other.subtitle2MinLines) return false
        if (subtitle3MinLines != other.subtitle3MinLines) return false
        if (subtitle4MinLines != other.subtitle4MinLines) return false
        if (shouldShowImage2 != other.shouldShowImage2) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    // Folds each property in with multiplier 31, and a null property adds 0. For example, id "a"
    // gives 97, and a null titleData then gives 31*97+0 = 3007.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (image2Data?.hashCode() ?: 0)
        result = 31 * result + (imageGradientData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        result = 31 * result + (restaurantPayload?.hashCode() ?: 0)
        // Int fields are added directly. With the Int.MIN_VALUE default the sum overflows and
        // wraps silently, which is harmless for a hash.
        result = 31 * result + titleMinLines
        result = 31 * result + subtitleMinLines
        result = 31 * result + subtitle2MinLines
        result = 31 * result + subtitle3MinLines
        result = 31 * result + subtitle4MinLines
        // Boolean.hashCode adds 1231 for true and 1237 for false.
        result = 31 * result + shouldShowImage2.hashCode()
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    // Has the same effect as assigning spanLayoutConfig. Because that property is part of equals
    // and hashCode, calling this changes both.
    fun setLayoutConfig(spanLayoutConfig: SpanLayoutConfig?) {
        this.spanLayoutConfig = spanLayoutConfig
    }

    // Prints the same 27 properties that equals compares; spanCount and currentAnimationState do
    // not appear.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType34(id=$id," +
                " titleData=$titleData," +
                " imageData=$imageData," +
                " bgColor=$bgColor," +
                " subtitleData=$subtitleData," +
                " subtitle2Data=$subtitle2Data," +
                " subtitle3Data=$subtitle3Data," +
                " subtitle4Data=$subtitle4Data," +
                " clickAction=$clickAction," +
                " secondaryClickActions=$secondaryClickActions," +
                " borderColor=$borderColor," +
                " strokeWidth=$strokeWidth," +
                " image2Data=$image2Data," +
                " imageGradientData=$imageGradientData," +
                " cornerRadius=$cornerRadius," +
                " ratingSnippetItemData=$ratingSnippetItemData," +
                " bottomContainer=$bottomContainer," +
                " rightToggleButton=$rightToggleButton," +
                " isInActive=$isInActive," +
                " restaurantPayload=$restaurantPayload," +
                " titleMinLines=$titleMinLines," +
                " subtitleMinLines=$subtitleMinLines," +
                " subtitle2MinLines=$subtitle2MinLines," +
                " subtitle3MinLines=$subtitle3MinLines," +
                " subtitle4MinLines=$subtitle4MinLines," +
                " shouldShowImage2=$shouldShowImage2," +
                " spanLayoutConfig=$spanLayoutConfig" +
                ")"
    }

    // Reads the same property that setLayoutConfig writes.
    fun getLayoutConfig(): SpanLayoutConfig? = spanLayoutConfig

    // Stores the value that getSpanCount returns. There is no range check, so 0 or a negative
    // count is kept as given.
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }
}
