package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Accordion type 3: a title that opens and closes its subtitle; [isExpanded] is kept on the item across binds. */
class ZAccordionSnippetDataType3(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean = false
) : BaseSnippetData(), RecyclerItemData, Serializable
