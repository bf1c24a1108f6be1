package com.zomato.chatsdk.chatuikit.data

/** A partial update of a chat row (the payload of the adapter's change notice): only the message body changed. */
enum class ChatUpdateType {
    UPDATE_MESSAGE_BODY,
}
