package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Text snippet type 9 (a rating) from the server: the action a changed rating runs. */
class TextSnippetType9Data(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData
