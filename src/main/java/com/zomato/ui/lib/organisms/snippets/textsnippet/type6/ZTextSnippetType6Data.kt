package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Text snippet type 6 from the server: an expandable text over a bottom container. */
data class ZTextSnippetType6Data(
    @Expose @SerializedName("text") val text: TextData? = null,
    @Expose @SerializedName("expanded") var expanded: Boolean? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: TextSnippetType6BottomContainer? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
