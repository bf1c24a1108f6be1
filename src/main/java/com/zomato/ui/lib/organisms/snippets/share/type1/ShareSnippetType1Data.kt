package com.zomato.ui.lib.organisms.snippets.share.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Share snippet type 1 from the server: a text the user can copy, with a title. */
data class ShareSnippetType1Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("copy_text") val copyText: TextData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
