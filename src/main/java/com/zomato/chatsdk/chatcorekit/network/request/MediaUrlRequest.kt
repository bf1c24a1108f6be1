package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** The text a sent message carries: the words typed, or the address of the media it links to. */
data class MediaUrlRequest(
    @SerializedName("text") val text: String?,
)
