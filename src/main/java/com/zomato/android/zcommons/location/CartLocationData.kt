package com.zomato.android.zcommons.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** A cart's delivery location row from the server: the location ([item]) and its change button. */
class CartLocationData(
    @Expose @SerializedName("item") val item: ButtonData = ButtonData(),
    @Expose @SerializedName("button") val button: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
