package com.zomato.chatsdk.notification

import android.app.NotificationManager
import android.content.Context
import com.zomato.chatsdk.init.ChatSdkInitializer

/** The chat's system notifications: the window clears a conversation's once it is open. */
object ChatNotificationHelper {
    /** Removes the notifications posted under [tag]. */
    fun clearNotifications(tag: String) {
        val manager = ChatSdkInitializer.requireApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        manager.activeNotifications.filter { it.tag == tag }.forEach { manager.cancel(it.tag, it.id) }
    }
}
