package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text snippet v3 type 41 from the server: its click action. */
data class V3ImageTextSnippetDataType41(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
