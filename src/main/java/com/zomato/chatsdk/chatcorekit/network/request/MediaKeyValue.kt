package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** One file to upload: its key and its value (the local path or data), with the caller's extra data. */
data class MediaKeyValue(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?,
) {
    @SerializedName("extra")
    var extra: Any? = null
}
