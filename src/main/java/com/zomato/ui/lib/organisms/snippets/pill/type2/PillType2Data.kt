package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The pill snippet, type 2, whose input focus, text and pill taps the form sheet handles. */
class PillType2Data(
    @SerializedName("pills")
    val pills: List<PillSnippetType2Tag>? = null,
    @SerializedName("selected_id")
    var selectedId: String? = null,
    @SerializedName("input_text")
    var inputText: String? = null
) : BaseSnippetData(), RecyclerItemData
