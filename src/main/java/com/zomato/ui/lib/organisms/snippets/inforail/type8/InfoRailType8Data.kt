package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Info rail type 8: a rail card with a server id (the gallery starts on the card its data selects). */
class InfoRailType8Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null
) : BaseSnippetData(), RecyclerItemData, IdProvider, Serializable
