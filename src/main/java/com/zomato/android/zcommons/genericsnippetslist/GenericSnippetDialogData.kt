package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * What the snippets dialog shows: its snippets, the snippet pinned under them and the share of the
 * screen's height it may take (half when absent).
 */
class GenericSnippetDialogData(
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_sticky_snippet") val bottomStickySnippet: BottomStickySnippetData? = null,
    @Expose @SerializedName("height_ratio") val heightRatio: Float? = null
) : Serializable
