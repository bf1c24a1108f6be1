package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A pill of pill snippet type 2: its id, whether it is the picked one, and whether picking it opens the text input. */
class PillSnippetType2Tag(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("show_text_input") val showTextInput: Boolean? = null
) : Serializable
