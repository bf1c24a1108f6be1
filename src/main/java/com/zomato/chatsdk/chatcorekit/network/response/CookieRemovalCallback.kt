package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A pub/sub channel the server hands the chat: the MQTT topic to subscribe to and its QoS. */
class CookieRemovalCallback(
    @Expose @SerializedName("topic") val topic: String?,
    @Expose @SerializedName("qos") val qos: Int?
) : Serializable
