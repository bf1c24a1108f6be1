package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Who the user sends as when the chat lets them pick a participant (an outlet): the participant's id, the name shown
 * on their messages, the session it belongs to and the client data the server is handed with each message.
 */
data class SendingMessageClientData(
    @SerializedName("message_client_id") val messageClientId: String? = null,
    @SerializedName("sender_name") val senderName: String? = null,
    @SerializedName("chat_session_id") val chatSessionId: String? = null,
    @SerializedName("client_data") val clientData: String? = null,
    /** The tag shown on the user's own messages (e.g. the outlet's name). */
    @SerializedName("tag_text") val tagText: String? = null,
) : Serializable
