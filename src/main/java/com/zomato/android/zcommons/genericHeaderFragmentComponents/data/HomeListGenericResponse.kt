package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The header-and-list page as the server sends it: the snippets shown in the header over the list,
 * the list's snippets, the page's header (its collapsed title), its bottom button and an action run
 * once the page has loaded.
 */
class HomeListGenericResponse(
    @Expose @SerializedName("header_snippets") val headerSnippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("action") val pageAction: ActionItemData? = null
) : Serializable
