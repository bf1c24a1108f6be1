package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Multiline text type 7 from the server; its two buttons hand it to the listener, which runs its secondary action. */
class MultilineTextSnippetDataType7(
    @Expose @SerializedName("secondary_click_action") val secondaryClickAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData
