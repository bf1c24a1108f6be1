package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The interactive type 1 row's data: whether its animation has already played (it plays once). */
data class InteractiveSnippetDataType1(
    @SerializedName("animation_played") @Expose var animationPlayed: Boolean = false
) : Serializable
