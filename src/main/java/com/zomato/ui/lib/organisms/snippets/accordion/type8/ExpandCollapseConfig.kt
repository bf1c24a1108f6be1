package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the accordion's body shows; a null state counts as collapsed. */
data class ExpandCollapseConfig(
    @Expose @SerializedName("expanded") var expanded: Boolean? = null
) : Serializable
