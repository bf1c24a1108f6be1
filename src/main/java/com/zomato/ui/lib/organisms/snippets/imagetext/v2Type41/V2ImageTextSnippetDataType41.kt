package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text v2 type 41 from the server: its [button]. */
class V2ImageTextSnippetDataType41(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
