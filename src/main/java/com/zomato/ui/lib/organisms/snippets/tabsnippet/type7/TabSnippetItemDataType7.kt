/*
 * Holds one tab of a type-7 tab snippet, built by Gson from JSON. The @Expose and @SerializedName
 * fields map to keys such as "is_selected", "title" and "click_action". tabData, snippets and
 * curatedChildRvItems carry no Gson annotations. The class extends InteractiveBaseSnippetData and
 * overrides the selection, title, click and id members of ClickableTitleItem and TabItem, so code
 * that only knows those types can read it.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickableTitleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * isSelected is the only var, so a tab's selection can change after parsing while every other
 * field keeps its parsed value.
 */
data class TabSnippetItemDataType7(
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("tooltip_data") val tooltipData: TooltipActionData? = null,
    val tabData: TabSnippetItemTabData? = null,
    val snippets: List<SnippetResponseData>? = null,
    val curatedChildRvItems: List<RecyclerItemData>? = null
) : InteractiveBaseSnippetData(), ClickableTitleItem, TabItem

