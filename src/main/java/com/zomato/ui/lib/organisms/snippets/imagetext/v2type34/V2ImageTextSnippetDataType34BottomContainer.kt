/*
 * Describes the strip at the bottom of the type-34 card: a background colour, a title, an optional
 * top separator and a click action, all read from JSON by Gson. It extends BaseTrackingData and is
 * Serializable, and its hand-written equals, hashCode and toString cover only these four
 * properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorTitleProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Every parameter has a default, so any key may be missing from the JSON. The outer card includes
 * this object in its own equals and hashCode.
 */
data class V2ImageTextSnippetDataType34BottomContainer(
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("top_separator") @Expose val bottomTopSeparator: SnippetConfigSeparator? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null

) : BaseTrackingData(), Serializable, ClickActionProvider, BgColorTitleProvider {
    /**
     * State inherited from BaseTrackingData is not compared, so two containers with the same four
     * properties are equal even if their tracking data differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType34BottomContainer) return false

        if (bgColor != other.bgColor) return false
        if (titleData != other.titleData) return false
        if (bottomTopSeparator != other.bottomTopSeparator) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Uses the same four properties as equals. With all of them null the result is 0, since each
     * step is 31*0+0.
     */
    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (bottomTopSeparator?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists only the four properties, not the inherited tracking state.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType34BottomContainer(bgColor=$bgColor," +
                " titleData=$titleData," +
                " bottomTopSeparator=$bottomTopSeparator," +
                " clickAction=$clickAction" +
                ")"
    }
}
