package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A conversation's configuration from the chat server, handed to the chat screen: its title (or group name), its
 * image and its participants, which the window's header shows.
 */
class ChatConfigResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("participants") val participants: List<Participant>? = null,
) : Serializable {
    /** One member of the conversation, by the name the header lists. */
    class Participant(@SerializedName("name") val name: String? = null) : Serializable
}
