package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Extra server data on a snippet's layout, named by its id. */
data class MetaData(
    @Expose @SerializedName("id") val id: String? = null
) : Serializable
