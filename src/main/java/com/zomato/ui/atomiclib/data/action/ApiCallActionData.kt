package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server call a snippet asks for: its url, its body and its query parameters. */
data class ApiCallActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("post_body") var postBody: String? = null,
    @Expose @SerializedName("query_params") val queryParams: HashMap<String, String>? = null
) : Serializable
