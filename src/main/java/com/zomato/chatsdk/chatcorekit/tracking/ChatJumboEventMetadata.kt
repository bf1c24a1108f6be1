package com.zomato.chatsdk.chatcorekit.tracking

/**
 * The metadata slots of a chat event: the user, message and chat it concerns, four further values, and whether the
 * network was up ("true"/"false").
 */
data class ChatJumboEventMetadata(
    val userId: String? = null,
    val messageId: String? = null,
    val chatId: String? = null,
    val var4: String? = null,
    val var5: String? = null,
    val var6: String? = null,
    val var7: String? = null,
    val networkState: String? = null,
) {
    /** The slots that are set, by name, with [extras] added. */
    fun serialize(extras: Map<String, String?>?): Map<String, String?> = buildMap {
        userId?.let { put("user_id", it) }
        messageId?.let { put("message_id", it) }
        chatId?.let { put("chat_id", it) }
        var4?.let { put("var4", it) }
        var5?.let { put("var5", it) }
        var6?.let { put("var6", it) }
        var7?.let { put("var7", it) }
        networkState?.let { put("network_state", it) }
        extras?.let { putAll(it) }
    }
}
