package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import java.io.Serializable

/**
 * Scratch card snippet type 1 from the server: its own click action, and the image-text card
 * (v2 type 40) shown for it when it has no click action.
 */
data class ScratchCardSnippetDataType1(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("image_text_snippet") val imageTextSnippetData: V2ImageTextSnippetDataType40? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
