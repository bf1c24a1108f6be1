package com.zomato.chatsdk.chatcorekit.tracking

import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils

/**
 * The details an analytics event of the chat SDK carries, by position: who and which message, the
 * conversation, free values ([var1]..[var6]; e.g. an MQTT topic, a retry count, a flag) and the
 * chat session. Fields left null are left out of [toJsonString].
 */
data class ChatJumboEventMetadata(
    val userId: String? = null,
    val messageId: String? = null,
    val chatId: String? = null,
    val conversationId: String? = null,
    val var1: String? = null,
    val var2: String? = null,
    val sessionId: String? = null,
    val var3: String? = null,
    val var4: String? = null,
    val var5: String? = null,
    val var6: String? = null,
) {
    /** The fields that have a value, with [extraData]'s entries, as a JSON object. */
    fun toJsonString(extraData: Map<String, String?>?): String {
        val values = LinkedHashMap<String, String?>()
        values["user_id"] = userId
        values["message_id"] = messageId
        values["chat_id"] = chatId
        values["conversation_id"] = conversationId
        values["var1"] = var1
        values["var2"] = var2
        values["session_id"] = sessionId
        values["var3"] = var3
        values["var4"] = var4
        values["var5"] = var5
        values["var6"] = var6
        extraData?.let { values.putAll(it) }
        return ChatJsonUtils.toJson(values.filterValues { it != null }) ?: "{}"
    }

    /** The same JSON, under the name the chat window calls it by. */
    fun serialize(extraData: Map<String, String?>?): String = toJsonString(extraData)
}
