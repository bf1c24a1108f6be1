/*
 * Holds a deeplink target that Gson reads from the "url" and "api_object" keys, kept Parcelable so
 * it can be passed between components.
 */
package com.application.services.uikit.utils

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeeplinkAction(
    @Expose @SerializedName("url") val deeplinkUrl : String?=null,
    @Expose @SerializedName("api_object") val apiObject :ApiCallActionData?=null
): Parcelable {
    /**
     * Alias that returns deeplinkUrl unchanged.
     */
    val url: String? get() = deeplinkUrl
}
