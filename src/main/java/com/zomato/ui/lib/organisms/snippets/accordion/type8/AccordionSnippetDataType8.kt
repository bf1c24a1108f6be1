/*
 * Holds the data for one accordion snippet, read from JSON by Gson using the key named in each
 * @SerializedName. Most fields are immutable display parts: texts, image, icon, buttons, click
 * actions and an expand/collapse config. spanLayoutConfig and bgColor are vars, and both take part
 * in equals, hashCode and toString. Changing either one after an instance has been compared or
 * stored in a hash-based collection changes how it matches.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

class AccordionSnippetDataType8(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("expand_collapse_config") val expandCollapseConfig: ExpandCollapseConfig? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("left_icon") val leftIIcon: IconData? = null,
    @Expose @SerializedName("button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    // Not serialized; set by the layout helper
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    SpanLayoutHolder,
    BgColorProvider,
    SpanCountProvider {

    /**
     * Checks identity first, then type, then each of the thirteen properties in declaration order
     * with the null-safe ==. Two instances are equal only when every field matches, and two nulls
     * count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccordionSnippetDataType8) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (leftImage != other.leftImage) return false
        if (clickAction != other.clickAction) return false
        if (expandCollapseConfig != other.expandCollapseConfig) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (leftIIcon != other.leftIIcon) return false
        if (bottomButton != other.bottomButton) return false
        if (rightButton != other.rightButton) return false
        // This config is mutable, so two items that were equal can stop being equal once it is
        // assigned.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    /**
     * Folds the same thirteen properties with the 31 multiplier, counting null as 0, so equal
     * objects always hash alike. For example, if only title is set with hash h, the result is h
     * times 31 to the twelfth power, wrapped in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (expandCollapseConfig?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (leftIIcon?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        // Both mutable fields feed the hash, so assign them before using the item as a key.
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields in the same order as equals, using property names rather than JSON keys,
     * so subtitle appears as subtitle, not subtitle1.
     */
    override fun toString(): String {
        return "AccordionSnippetDataType8(title=$title" +
                ", subtitle=$subtitle" +
                ", subtitle2=$subtitle2" +
                ", subtitle3=$subtitle3" +
                ", leftImage=$leftImage" +
                ", clickAction=$clickAction" +
                ", expandCollapseConfig=$expandCollapseConfig" +
                ", secondaryClickActions=$secondaryClickActions" +
                ", leftIIcon=$leftIIcon" +
                ", bottomButton=$bottomButton" +
                ", rightButton=$rightButton" +
                ", spanLayoutConfig=$spanLayoutConfig" +
                ", bgColor=$bgColor" +
                ")"
    }
}
