package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Text snippet type 11 (rating info) from the server: its button. */
data class RatingInfoSnippetData(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
