package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A snippets dialog's data: its sticky bottom snippet. */
class GenericSnippetDialogData(
    @Expose @SerializedName("bottom_sticky_snippet") private val bottomStickySnippet: BottomStickyButtonSnippet? = null,
) : Serializable {
    fun getBottomStickySnippet() = bottomStickySnippet

    /** The sticky bottom snippet: its button. */
    class BottomStickyButtonSnippet(
        @Expose @SerializedName("button") private val button: ButtonData? = null,
    ) : Serializable {
        fun getButton() = button
    }
}
