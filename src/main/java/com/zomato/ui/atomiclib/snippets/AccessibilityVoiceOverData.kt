package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a screen reader says for a view. */
data class AccessibilityVoiceOverData(
    @Expose @SerializedName("text") val accessibilityText: String? = null
) : Serializable
