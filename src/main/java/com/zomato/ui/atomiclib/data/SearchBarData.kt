/*
 * Describes a search bar read from JSON by Gson: placeholder text or placeholder items, click
 * action, leading and trailing icons, layout, back-button and hide flags, colours, accessibility
 * text and a right container. Every property except contentDescription and requestType is private,
 * so outside code sees only those two and the value semantics. equals, hashCode and toString are
 * written by hand over all fourteen constructor properties, as a data class would have them, so
 * two bars built from equal values compare equal and hash alike.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider

class SearchBarData(
    @Expose @SerializedName("placeholder") private val placeHolder: String? = null,
    @Expose @SerializedName("placeholders") private val placeHolderItems: List<TextData2>? = null,
    @Expose @SerializedName("click_action") private val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("trailing_icon") private val trailingIconData: IconData? = null,
    @Expose @SerializedName("leading_icon") private val leadingIcon: IconData? = null,
    @Expose @SerializedName("layout_config") private val layoutConfig: SearchBarLayoutConfig? = null,
    @Expose @SerializedName("should_show_back_button") private val shouldShowBackButton: Boolean? = false,
    @Expose @SerializedName("text") private val searchText: TextData2? = null,
    @Expose @SerializedName("accessibility_info") override val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
    @Expose @SerializedName("right_container_data") private val rightContainerData: SearchBarRightContainerData? = null,
    @Expose @SerializedName("should_hide_search_bar") private val shouldHideSearchBar: Boolean? = null,
    val requestType: String? = null
) : BaseTrackingData(), ContentDescriptionProvider {

    /**
     * Compares the fourteen constructor properties one by one and returns false at the first
     * mismatch. Nothing held by BaseTrackingData is compared, so two bars that differ only in that
     * inherited state are still equal. Nested values such as the icons and texts are compared
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check would also let subclasses through, but this class is final, so only
        // SearchBarData instances pass.
        if (other !is SearchBarData) return false

        if (placeHolder != other.placeHolder) return false
        if (placeHolderItems != other.placeHolderItems) return false
        if (actionItemData != other.actionItemData) return false
        if (trailingIconData != other.trailingIconData) return false
        if (leadingIcon != other.leadingIcon) return false
        if (layoutConfig != other.layoutConfig) return false
        if (shouldShowBackButton != other.shouldShowBackButton) return false
        if (searchText != other.searchText) return false
        if (contentDescription != other.contentDescription) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (rightContainerData != other.rightContainerData) return false
        if (shouldHideSearchBar != other.shouldHideSearchBar) return false
        if (requestType != other.requestType) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields in the same order as equals, so equal objects get equal hashes. A
        // null field adds 0, and each step multiplies the running result by 31. For example, with
        // only placeHolder set to a string whose hash is h, the thirteen later steps each add 0,
        // so the result is h times 31 to the 13th power, wrapping on Int overflow.
        var result = placeHolder?.hashCode() ?: 0
        result = 31 * result + (placeHolderItems?.hashCode() ?: 0)
        result = 31 * result + (actionItemData?.hashCode() ?: 0)
        result = 31 * result + (trailingIconData?.hashCode() ?: 0)
        result = 31 * result + (leadingIcon?.hashCode() ?: 0)
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        result = 31 * result + (shouldShowBackButton?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (rightContainerData?.hashCode() ?: 0)
        result = 31 * result + (shouldHideSearchBar?.hashCode() ?: 0)
        result = 31 * result + (requestType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, private ones included, in constructor order. A null prints as null,
     * and nested objects print through their own toString.
     */
    override fun toString(): String {
        return "SearchBarData(placeHolder=$placeHolder, " +
                "placeHolderItems=$placeHolderItems, " +
                "actionItemData=$actionItemData, " +
                "trailingIconData=$trailingIconData, " +
                "leadingIcon=$leadingIcon, " +
                "layoutConfig=$layoutConfig, " +
                "shouldShowBackButton=$shouldShowBackButton, " +
                "searchText=$searchText, " +
                "contentDescription=$contentDescription, " +
                "bgColor=$bgColor, " +
                "borderColor=$borderColor, " +
                "rightContainerData=$rightContainerData, " +
                "shouldHideSearchBar=$shouldHideSearchBar, " +
                "requestType=$requestType)"
    }
}
