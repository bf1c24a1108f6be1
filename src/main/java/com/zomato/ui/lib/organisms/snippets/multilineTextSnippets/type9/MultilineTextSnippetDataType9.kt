package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Multiline text snippet type 9 from the server: its bottom container with a button. */
data class MultilineTextSnippetDataType9(
    @Expose @SerializedName("bottom_container") val bottomContainer: MultilineTextType9BottomContainer? = null
) : BaseSnippetData(), RecyclerItemData, Serializable

/** The snippet's bottom container: its button. */
data class MultilineTextType9BottomContainer(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
