package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The open session's settings: its kind ("ticketing" for a support ticket's form) and whether one message may carry several attachments. */
data class ChatSessionConfig(
    @SerializedName("chat_type") val chatType: String? = null,
    @SerializedName("is_multi_attachment_supported") val isMultiAttachmentSupported: Boolean? = null,
) : Serializable
