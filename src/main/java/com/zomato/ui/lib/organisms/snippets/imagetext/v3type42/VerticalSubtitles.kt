/*
 * Pairs an optional title with an optional subtitle, read by Gson from the title and subtitle
 * keys; the type-42 snippet data holds a list of these.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

data class VerticalSubtitles(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
) : Serializable
