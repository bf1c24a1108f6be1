package com.application.services.uikit.utils

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A server call a click action asks for: the url, the request method and the postback params it sends back. */
@Parcelize
data class ApiCallActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("request_type") val requestType: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : Parcelable
