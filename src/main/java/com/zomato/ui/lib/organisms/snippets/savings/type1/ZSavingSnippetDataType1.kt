package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Saving snippet type 1 from the server: its bottom container with a button. */
data class ZSavingSnippetDataType1(
    @Expose @SerializedName("bottom_container") val bottomContainer: SavingSnippetType1BottomContainer? = null
) : BaseSnippetData(), RecyclerItemData, Serializable

/** The snippet's bottom container: the button whose tap the listener hears. */
data class SavingSnippetType1BottomContainer(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
