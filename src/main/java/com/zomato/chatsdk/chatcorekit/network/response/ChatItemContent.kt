package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatItemContentDeserializer
import java.io.Serializable

/**
 * A message's body: its [type], the body format's [version] and [data], the body class the type names
 * (ChatItemContentDeserializer reads it; an unknown type gives [UnSupportedBubbleType]).
 */
@JsonAdapter(ChatItemContentDeserializer::class)
data class ChatItemContent(
    @SerializedName("type") val type: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("data") val data: Any? = null,
) : Serializable
