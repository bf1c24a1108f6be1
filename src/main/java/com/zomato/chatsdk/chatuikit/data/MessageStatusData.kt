package com.zomato.chatsdk.chatuikit.data

/** A change to one message of the window that its bubble shows: read or not, or shown or hidden. */
sealed interface MessageStatusData

/** Whether the window shows the message (a bot message's options are hidden once answered). */
enum class VisibilityState : MessageStatusData {
    VISIBLE,
    GONE,
}

/** The message was read (or is to be treated as unread again). */
data class MessageReadState(val isRead: Boolean) : MessageStatusData
