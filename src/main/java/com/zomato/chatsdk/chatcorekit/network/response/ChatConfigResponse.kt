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
    /** The window's header, footer and input box settings, by name. */
    @SerializedName("header") val headerData: Map<String, Any?>? = null,
    @SerializedName("footer") val footerData: Map<String, Any?>? = null,
    @SerializedName("input") val inputData: Map<String, Any?>? = null,
    /** Where the live connection's sign-in, topics and subscription come from. */
    @SerializedName("auth_endpoint") val authEndpoint: String? = null,
    @SerializedName("topic_endpoint") val topicEndpoint: String? = null,
    @SerializedName("subscription_endpoint") val subscriptionEndpoint: String? = null,
) : Serializable {
    /** One member of the conversation, by the name the header lists. */
    class Participant(@SerializedName("name") val name: String? = null) : Serializable
}
