package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that opens a file (a PDF, a receipt) at [url] in whichever app views it. */
data class ChatFileData(
    @SerializedName("url") val url: String? = null,
) : Serializable
