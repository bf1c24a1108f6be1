package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A snippet dialog's content: the share of the screen's height it may take ([heightRatio]; its list is cut to a
 * share of it when taller), its snippets and the snippet pinned under them.
 */
class GenericSnippetDialogData(
    @Expose @SerializedName("height_ratio") val heightRatio: Float? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_sticky_snippet") val bottomStickySnippet: BottomStickySnippetData? = null,
) : Serializable
