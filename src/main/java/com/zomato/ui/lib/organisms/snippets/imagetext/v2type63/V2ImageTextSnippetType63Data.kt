/*
 * Describes one type-63 image-text snippet as Gson-mapped data: title and subtitle text, a left
 * image container, a right icon, colors, a gradient, margins, a corner radius and click actions.
 * It extends InteractiveBaseSnippetData and implements the recycler item, background color and
 * span layout interfaces. It supplies their clickAction, secondaryClickActions and
 * gradientColorData members through constructor properties and routes getActionItems to the
 * secondary actions. Equality, hashing and toString cover every constructor property, including
 * the private padding flag and the two layout fields that carry no Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every parameter has a default, so an instance can be built with no arguments. shouldAddPadding
 * and shouldRoundCorner default to true rather than null, and the JSON key vertical_margin fills
 * bottomVerticalMargin.
 */
class V2ImageTextSnippetType63Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val snippetbgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("left_container")
    @Expose
    val leftContainer: LeftContainerData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("should_add_padding")
    @Expose
    private val shouldAddPadding: Boolean? = true,
    @SerializedName("should_round_corner")
    @Expose
    val shouldRoundCorner: Boolean? = true,
    @SerializedName("horizontal_margin")
    @Expose
    val horizontalMargin: Float? = null,
    @SerializedName("vertical_margin")
    @Expose
    val bottomVerticalMargin: Float? = null,

    @SerializedName("top_vertical_margin")
    @Expose
    val topVerticalMargin: Float? = null,

    @SerializedName("gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    var radius: Float? = null,

    @JvmField
    val shouldRemoveStateListAnimator: Boolean = true,

    @JvmField
    val layoutConfigData: LayoutConfigData? = LayoutConfigData(),
) : InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider, SpanLayoutHolder {

    // Only secondaryClickActions are returned as action items; the primary clickAction is not part
    // of this list.
    override fun getActionItems(): List<ActionItemData>? = secondaryClickActions

    // Because @JvmField suppresses the generated getter, this explicitly named getter can exist
    // without a JVM signature clash. It never returns null, since the backing field is a non-null
    // Boolean.
    fun getShouldRemoveStateListAnimator(): Boolean? = shouldRemoveStateListAnimator

    // Compares all seventeen constructor properties in declaration order, returning false at the
    // first mismatch. This order matches hashCode, so equal instances always hash alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetType63Data) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (snippetbgColor != other.snippetbgColor) return false
        if (clickAction != other.clickAction) return false
        if (leftContainer != other.leftContainer) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (rightIconData != other.rightIconData) return false
        if (borderColor != other.borderColor) return false
        // Kotlin's private is class-scoped, so other.shouldAddPadding is readable here even though
        // the property is private.
        if (shouldAddPadding != other.shouldAddPadding) return false
        if (shouldRoundCorner != other.shouldRoundCorner) return false
        if (horizontalMargin != other.horizontalMargin) return false
        if (bottomVerticalMargin != other.bottomVerticalMargin) return false
        if (topVerticalMargin != other.topVerticalMargin) return false
        // gradientColorData and radius are var, so changing either after an instance is placed in
        // a hashed collection changes both its equality and its hash.
        if (gradientColorData != other.gradientColorData) return false
        if (radius != other.radius) return false
        if (shouldRemoveStateListAnimator != other.shouldRemoveStateListAnimator) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    // Each step multiplies the running value by 31 and adds the next property's hash, with null
    // counting as 0. For example, if titleData hashes to 2 and subtitleData to 3, the value after
    // the subtitle step is 31 * 2 + 3 = 65.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (snippetbgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (leftContainer?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (rightIconData?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (shouldAddPadding?.hashCode() ?: 0)
        result = 31 * result + (shouldRoundCorner?.hashCode() ?: 0)
        result = 31 * result + (horizontalMargin?.hashCode() ?: 0)
        result = 31 * result + (bottomVerticalMargin?.hashCode() ?: 0)
        result = 31 * result + (topVerticalMargin?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        // The non-null flag contributes 1231 for true and 1237 for false, the same values Java's
        // Boolean.hashCode uses; an Int's hashCode is the Int itself.
        result = 31 * result + (if (shouldRemoveStateListAnimator) 1231 else 1237).hashCode()
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        return result
    }

    // The string includes the private shouldAddPadding and every nested object's own toString
    // output, so its length grows with the nested data.
    override fun toString(): String {
        return "V2ImageTextSnippetType63Data(titleData=$titleData, subtitleData=$subtitleData, " +
                "snippetbgColor=$snippetbgColor, clickAction=$clickAction, leftContainer=$leftContainer, " +
                "secondaryClickActions=$secondaryClickActions, rightIconData=$rightIconData, " +
                "borderColor=$borderColor, shouldAddPadding=$shouldAddPadding, shouldRoundCorner=$shouldRoundCorner, " +
                "horizontalMargin=$horizontalMargin, bottomVerticalMargin=$bottomVerticalMargin, " +
                "topVerticalMargin=$topVerticalMargin, gradientColorData=$gradientColorData, radius=$radius, " +
                "shouldRemoveStateListAnimator=$shouldRemoveStateListAnimator, layoutConfigData=$layoutConfigData" +
                ")"
    }
}
