package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One answered bot option in a request body: the option's payload, its id and entry key, and the option kind ("normal", "stepper", "radio"). */
data class RequestAction(
    @SerializedName("payload") val payload: Any?,
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("key") val key: String?,
) : Serializable
