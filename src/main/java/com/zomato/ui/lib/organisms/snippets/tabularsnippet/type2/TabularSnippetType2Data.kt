package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Tabular snippet type 2 from the server: rows of cells. */
data class TabularSnippetType2Data(
    @Expose @SerializedName("items") val items: List<List<TabularSnippetItemData>>? = null
) : BaseSnippetData(), RecyclerItemData, Serializable

/** One cell: the cell's and its image's click actions. */
data class TabularSnippetItemData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("image_click_action") val imageClickAction: ActionItemData? = null
) : BaseSnippetData(), Serializable
