package com.zomato.chatsdk.repositories.db

import com.zomato.chatsdk.chatcorekit.network.response.ChatItemResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils

/** The stored messages: each conversation's (by client, user and conversation), their chat ids and their age. */
class MessagesDao(private val db: MessagesDB) {
    /** The conversation's stored messages, oldest first, each with the chat id last saved for it. */
    fun getMessages(clientId: Int, userId: String, conversationId: String): List<ChatItemResponse> {
        val messages = ArrayList<ChatItemResponse>()
        db.readableDatabase.query(
            TABLE_NAME,
            arrayOf("item", "chat_id"),
            "client_id = ? AND user_id = ? AND conversation_id = ?",
            arrayOf(clientId.toString(), userId, conversationId),
            null,
            null,
            "saved_at ASC",
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val item = ChatJsonUtils.fromJson(ChatItemResponse::class.java, cursor.getString(0)) ?: continue
                messages.add(cursor.getString(1)?.let { item.copy(chatId = it) } ?: item)
            }
        }
        return messages
    }

    /** Stores [items] of the conversation (a message stored before is replaced), each at its own time. */
    fun saveMessages(clientId: Int, userId: String, conversationId: String, items: List<ChatItemResponse>) {
        items.filter { it.messageId != null }.forEach {
            db.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO $TABLE_NAME (message_id, client_id, user_id, conversation_id, chat_id, item, saved_at) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>(it.messageId, clientId, userId, conversationId, it.chatId, ChatJsonUtils.toJson(it), it.timestamp?.toLong() ?: System.currentTimeMillis())
            )
        }
    }

    /** Records the chat id a stored message was given. */
    fun saveMessageState(messageId: String, chatId: String) {
        db.writableDatabase.execSQL("UPDATE $TABLE_NAME SET chat_id = ? WHERE message_id = ?", arrayOf(chatId, messageId))
    }

    /** Drops the messages stored before [timeMillis]. */
    fun deleteMessagesOlderThan(timeMillis: Long) {
        db.writableDatabase.delete(TABLE_NAME, "saved_at < ?", arrayOf(timeMillis.toString()))
    }

    companion object {
        const val TABLE_NAME = "messages"
    }
}
