package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * An action that switches whom the user writes as: the client id of the participant picked, its title and subtitle,
 * and the snippet of radio options it was picked from.
 */
data class MessageClientIdActionItemData(
    @SerializedName("message_client_id") val messageClientId: String? = null,
    @SerializedName("title") val title: TextData2? = null,
    @SerializedName("subtitle") val subtitle: TextData2? = null,
    @SerializedName("snippet_id") val snippetId: String? = null,
) : Serializable
