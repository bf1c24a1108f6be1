package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.BaseMessageData
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import java.util.Date

/**
 * The messages the chat window holds, grouped by day ([dateGroups], one per calendar day). A message is stored once:
 * adding a message id already held is refused (null).
 */
class MessageStoreImpl {

    val dateGroups: ArrayList<DateGroup> = ArrayList()

    fun getSections(): List<DateGroup> = dateGroups

    /** The day group that holds [item], if it is stored. */
    fun findDateGroup(item: ChatWindowItem): DateGroup? = dateGroups.firstOrNull { group -> group.items.any { it === item } }

    fun findMessage(messageId: String?): ChatWindowItem? {
        if (messageId == null) return null
        for (group in dateGroups) {
            group.findMessage(messageId)?.let { return it }
        }
        return null
    }

    fun hasMessage(messageId: String?): Boolean = findMessage(messageId) != null

    /** Adds [item] (a newer message) to its day; null when its id is already held or it has no message. */
    fun appendMessage(item: ChatWindowItem): ChatWindowItem? = add(item)

    /** Adds [item] (of an older page) to its day; null when its id is already held or it has no message. */
    fun prependMessage(item: ChatWindowItem): ChatWindowItem? = add(item)

    /** Adds [item] among its day's messages after those sent before it or at the same time (a day is oldest first). */
    private fun add(item: ChatWindowItem): ChatWindowItem? {
        val message = item.data as? BaseMessageData ?: return null
        if (message.messageId != null && hasMessage(message.messageId)) return null
        val day = TimeFormatter.startOfDay(Date(message.timestamp))
        val group = dateGroups.firstOrNull { it.date == day } ?: DateGroup(day).also {
            dateGroups.add(it)
            dateGroups.sort()
        }
        val after = group.items.indexOfFirst { (it.data as BaseMessageData).timestamp > message.timestamp }
        group.items.add(if (after < 0) group.items.size else after, item)
        return item
    }

    /** One day's messages, in the order they are shown. */
    class DateGroup(val date: Date) : Comparable<DateGroup> {
        val items: ArrayList<ChatWindowItem> = ArrayList()

        fun findMessage(messageId: String): ChatWindowItem? =
            items.firstOrNull { (it.data as? BaseMessageData)?.messageId == messageId }

        override fun compareTo(other: DateGroup): Int = date.compareTo(other.date)
    }
}
