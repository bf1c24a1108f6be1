package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

/** A server separator line above or below a snippet: its style ("line", "dashed"), colour and gradient. */
data class SnippetConfigSeparator(
    @Expose @SerializedName("type") val type: SnippetConfigSeparatorType? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null
) : Serializable
