package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Tips snippet type 1 from the server: the button that resets the tip. */
data class TipsSnippetDataType1(
    @Expose @SerializedName("reset_button") val resetButton: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
