package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One pill of type 2: its label, whether it is picked, and whether picking it opens the text input. */
class PillSnippetType2Tag(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,
    @SerializedName("show_text_input")
    val showTextInput: Boolean? = null
) : Serializable
