/*
 * Gson-mapped list item for the tooltip view. It wraps the tooltip container together with a
 * snippet-level background colour, a primary click action and secondary click actions, and exposes
 * them through the kit's provider interfaces so generic list code can read them.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A null tooltip container makes the bound view hide its bubble and both triangles.
 */
data class TooltipSnippetType2Data(
        @SerializedName("tool_tip_container")
        @Expose
        val tooltipContainerData: TooltipContainerData? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), BgColorProvider, RecyclerItemData
