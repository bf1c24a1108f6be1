/*
 * Holds one collapsible section read from JSON by Gson, with a title, an expanded flag, subtitle
 * rows and a suffix icon.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every property defaults to null when its key is absent; isExpanded is a var so the state can
 * change after parsing.
 */
data class Accordion(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
    @SerializedName("subtitles_list")
    @Expose
    val subtitlesList: List<SubtitleList>? = null,
    @SerializedName("suffix_icon")
    @Expose
    val suffixIcon: IconData? = null
) : BaseTrackingData(), Serializable
