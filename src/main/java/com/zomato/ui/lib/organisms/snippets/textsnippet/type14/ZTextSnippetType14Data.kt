package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Text snippet type 14 from the server: a title. */
class ZTextSnippetType14Data(
    @Expose @SerializedName("title") val titleData: TextData? = null
) : BaseSnippetData(), RecyclerItemData
