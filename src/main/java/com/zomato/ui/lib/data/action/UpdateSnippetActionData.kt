package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * An action that replaces a shown snippet: the server's new snippet (`snippetResponse`), or the
 * snippet data a tapped view hands on with the action (`snippetData`).
 */
class UpdateSnippetActionData(
    @Expose @SerializedName("snippet") val snippetResponse: SnippetResponseData? = null,
    var snippetData: Any? = null
) : Serializable
