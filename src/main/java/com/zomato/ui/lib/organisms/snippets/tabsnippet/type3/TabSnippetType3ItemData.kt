/*
 * Models one tab inside a TabSnippetType3Data, filled by Gson from the tab's JSON keys. It works
 * as a TabItem for tab handling, as an InteractiveBaseSnippetData carrying a click action and
 * secondary click actions, and as a RecyclerItemData. Because of these roles, the same parsed
 * object can be placed directly in a recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * snippets holds the raw SnippetResponseData list read from the JSON for this tab.
 * curatedChildRvItems is a separate RecyclerItemData list with no Gson annotations.
 */
data class TabSnippetType3ItemData(
    @SerializedName("identifier")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = false,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tab_data")
    @Expose
    val tabData: TabSnippetItemTabData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("snippets")
    @Expose
    val snippets: List<SnippetResponseData>? = null,
    val curatedChildRvItems: List<RecyclerItemData>? = null
) : InteractiveBaseSnippetData(), TabItem, RecyclerItemData
