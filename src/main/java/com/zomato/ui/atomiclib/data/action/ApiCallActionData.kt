package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server call a snippet asks for: its url, its body (JSON) and its query parameters; the postback params and
 * custom data sent back, the body's content type, extra fields added to the body and the call's type
 * ("forceGet" for a GET).
 */
data class ApiCallActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("post_body") var postBody: String? = null,
    @Expose @SerializedName("query_params") val queryParams: String? = null,
    @Expose @SerializedName("postback_params") val postBackParams: String? = null,
    @Expose @SerializedName("content_type") val contentType: String? = null,
    @Expose @SerializedName("custom_data") val customData: String? = null,
    @Expose @SerializedName("extra_params") val extraParams: HashMap<String, String>? = null,
    @Expose @SerializedName("type") val type: String? = null
) : Serializable
