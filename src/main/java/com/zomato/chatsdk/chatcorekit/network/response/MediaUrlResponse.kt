package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** A fresh address for a chat message's media file. */
class MediaUrlResponse(
    @SerializedName("url") val url: String? = null,
)
