package com.zomato.chatsdk.utils

import android.net.Uri
import com.zomato.chatsdk.init.ChatSdkInitializer

/** The chat's checks on the files it handles. */
object ChatFileUtils {
    /** Whether this address is a file the chat keeps itself (in the app's cache or files folder), which it may delete. */
    fun String.isChatFileUrl(): Boolean {
        val uri = Uri.parse(this)
        if (uri.scheme != "file") return false
        val path = uri.path ?: return false
        val app = ChatSdkInitializer.requireApplication()
        return path.startsWith(app.cacheDir.path) || path.startsWith(app.filesDir.path)
    }
}
