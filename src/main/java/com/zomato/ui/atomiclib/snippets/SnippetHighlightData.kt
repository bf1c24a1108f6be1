package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A highlight the server puts on a snippet: its colour. */
data class SnippetHighlightData(
    @Expose @SerializedName("color") val color: ColorData? = null
) : Serializable
