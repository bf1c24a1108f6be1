package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The tab row over a form sheet or a search page: the tab snippet it shows. */
data class SearchTabData(
    @Expose
    @SerializedName("snippet")
    val snippetResponse: SnippetResponseData? = null
) : Serializable
