package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.chatcorekit.init.ChatCoreCallbacks
import com.zomato.commons.helpers.BasePreferencesManager

/** The chat core's link to its host (set by ChatSdkInitializer.init) and the signed-in chat user. */
object ChatUtils {
    lateinit var chatCoreCallbacks: ChatCoreCallbacks

    fun isInitialised(): Boolean = ::chatCoreCallbacks.isInitialized

    /** The chat user's id, kept in the commons preferences (cleared with the rest on sign-out). */
    @JvmStatic
    fun getUserId(): String = BasePreferencesManager.getString("chat_sdk_user_id", "")
}
