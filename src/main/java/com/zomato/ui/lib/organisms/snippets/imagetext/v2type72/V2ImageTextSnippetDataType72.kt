package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text v2 type 72: a title and subtitle with a check state. */
class V2ImageTextSnippetDataType72(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
