/*
 * Holds the Gson-mapped fields of an info rail snippet: image, title, background and border
 * colours, an optional toggle button, click actions, a corner flag, a right icon and an id.
 * Renderers and views read the toggle through getToggleButtonData, which comes from the
 * ToggleButtonHolder and ToggleButtonProvider interfaces. Equality, hashing and toString are
 * written by hand over all eleven constructor properties. Two instances therefore compare equal
 * only when every one of them matches, including the locally assigned spanLayoutConfig.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ToggleButtonProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder

/**
 * bgColor and spanLayoutConfig are var, so they can be reassigned after parsing; spanLayoutConfig
 * has neither a serialized name nor Expose, unlike the JSON-mapped fields.
 */
class InfoRailType4Data(
    @SerializedName("image") @Expose override val imageData: ImageData2?,
    @SerializedName("title") @Expose override val titleData: TextData2?,
    @SerializedName("bg_color") @Expose var bgColor: ColorData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData?,
    @SerializedName("toggle_button") @Expose val toggleButton: ToggleButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?,
    @SerializedName("should_round_corner") @Expose val shouldRoundCorner: Boolean? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : InteractiveBaseSnippetData(), BgColorProvider2, ToggleButtonProvider, RecyclerItemData, SpanLayoutHolder,
    ToggleButtonHolder, SpanCountProvider, IconTagProvider {
    /**
     * Returns toggleButton unchanged, so readers of either interface see the same object the view
     * binds.
     */
    override fun getToggleButtonData(): ToggleButtonData? = toggleButton

    /**
     * Checks every property, including the mutable bgColor and spanLayoutConfig. Reassigning
     * either one changes equality, and hashCode with it, while the object sits in a hash-based
     * collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoRailType4Data) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (toggleButton != other.toggleButton) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (shouldRoundCorner != other.shouldRoundCorner) return false
        if (rightIcon != other.rightIcon) return false
        if (id != other.id) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    /**
     * Folds the same eleven properties as equals, in the same order, with multiplier 31, and
     * counts null as 0. Int overflow wraps silently. For example, if only id is non-null, every
     * step before id leaves 0, id makes it id.hashCode(), and the final spanLayoutConfig step
     * gives 31 * id.hashCode().
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (toggleButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (shouldRoundCorner?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all eleven properties by name and nests each value's own toString.
     */
    override fun toString(): String =
        "InfoRailType4Data(imageData=$imageData," +
                " titleData=$titleData, bgColor=$bgColor," +
                " borderColor=$borderColor, toggleButton=$toggleButton, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, " +
                "shouldRoundCorner=$shouldRoundCorner, rightIcon=$rightIcon, id=$id, spanLayoutConfig=$spanLayoutConfig)"
}
