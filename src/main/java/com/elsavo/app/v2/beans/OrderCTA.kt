package com.elsavo.app.v2.beans

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A wallet row's call to action: its [action] opens a deep link with a payload. */
data class OrderCTA(@SerializedName("action") val action: Action? = null) {
    fun action(): Action? = action

    /** Where the call to action goes ([deeplink], a redirection type) and what it takes there ([payload]). */
    data class Action(
        @SerializedName("deeplink") val deeplink: String? = null,
        @SerializedName("payload") val payload: JsonElement? = null,
    ) {
        fun deeplink(): String? = deeplink

        fun payload(): JsonElement? = payload
    }
}
