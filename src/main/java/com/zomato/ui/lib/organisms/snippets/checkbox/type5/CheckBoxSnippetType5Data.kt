/*
 * Holds one checkbox snippet's parsed JSON: an id, a background colour, and optional top and
 * bottom containers. The top container holds the checkbox, title, subtitle and a click action, and
 * the bottom one holds a separator and a button. Both containers are private and are read only
 * through the two getters, which the view calls on every bind and in its click lambdas.
 * CheckBoxCheckedListener writes each toggle into the top container's CheckBoxData, so the object
 * carries changing checked state even though its own properties are vals.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every field defaults to null, so JSON that leaves out any key still parses, and callers must
 * treat each container as optional.
 */
data class CheckBoxSnippetType5Data(
        @Expose @SerializedName("id") override val id: String? = null,
        @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
        @Expose @SerializedName("top_container") private val topContainerData: TopContainerData? = null,
        @Expose @SerializedName("bottom_container") private val bottomContainerData: BottomContainerData? = null
) : BaseSnippetData(), IconTagProvider, SpanLayoutHolder, BgColorProvider, RecyclerItemData {

    /**
     * A non-null checkBoxData here is the one condition that makes the view show the checkbox and
     * its frame; clickAction has no accessor in this class.
     */
    data class TopContainerData(
            @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
            @Expose @SerializedName("title") override val titleData: TextData? = null,
            @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
            @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), BgColorProvider2

    /**
     * isDisabled is private and has no accessor here, so the view never reads it and the button is
     * not disabled through this flag.
     */
    data class BottomContainerData(
            @Expose @SerializedName("is_disabled") private val isDisabled: Boolean? = null,
            @Expose @SerializedName("top_separator") val topSeparatorData: SnippetConfigSeparator? = null,
            @Expose @SerializedName("button") val buttonData: ButtonData? = null
    ) : BaseTrackingData()

    /**
     * Returning null makes the view hide the top container.
     */
    fun getTopContainerData(): TopContainerData? {
        return topContainerData
    }

    fun getBottomContainerData(): BottomContainerData? {
        return bottomContainerData
    }
}
