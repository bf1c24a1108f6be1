package com.zomato.chatsdk.viewmodels

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import java.util.concurrent.ConcurrentHashMap

/**
 * The chat window's state kept beside its view model: the values fetched for keys (local copies of bubbles'
 * files) and the pages the chat's events open.
 */
class ChatStateHelper(val repository: ChatRepository) : ChatEventCallbacks {

    /** Value kept for each key; filled as fetches finish. */
    private val cachedValues: MutableMap<String, String> = ConcurrentHashMap()

    /** The value kept for [key], or null when none is (or [key] is null). */
    fun getCachedValue(key: String?): String? = key?.let { cachedValues[it] }

    fun putCachedValue(key: String, value: String) {
        cachedValues[key] = value
    }

    /**
     * Opens [path]: outside the app (any app that views it) when [isExternal], else through the app's deep links,
     * with [title], [source] and the stack flags passed on as extras.
     */
    override fun openPath(isExternal: Boolean, clearStack: Boolean, finishCurrent: Boolean, path: String, title: String?, source: String?) {
        val context = ChatSdkInitializer.requireApplication()
        if (isExternal) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                AnalyticsTracker2.logException(e)
            }
            return
        }
        val extras = Bundle().apply {
            putString("title", title)
            putString("source", source)
            putBoolean("clear_stack", clearStack)
            putBoolean("finish_current", finishCurrent)
        }
        ChatActionRouter.openDeeplink(context, path, extras)
    }
}
