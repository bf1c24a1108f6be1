package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A snippet that stays pinned at the bottom of a sheet or list, under its scrolling items. */
data class BottomStickySnippetData(
    @Expose
    @SerializedName("snippet")
    val snippetResponse: SnippetResponseData? = null
) : Serializable {
    /** The pinned snippet's button, when the snippet is one. */
    val button: ButtonData? get() = snippetResponse?.snippetData as? ButtonData
}
