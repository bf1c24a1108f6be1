package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Radio button snippet type 8 from the server: a title and whether it is chosen. */
data class RadioButtonSnippetType8Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
