package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A text-box option's answer: the text typed. */
data class TextActionContent(
    @SerializedName("text") val text: String,
) : Serializable
