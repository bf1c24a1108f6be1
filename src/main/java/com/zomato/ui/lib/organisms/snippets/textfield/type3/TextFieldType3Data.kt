package com.zomato.ui.lib.organisms.snippets.textfield.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Text field snippet type 3 from the server: the field's tracking. */
data class TextFieldType3Data(
    @Expose @SerializedName("tracking") val trackingData: BaseTrackingData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
