package com.zomato.chatsdk.utils

import android.net.Uri
import androidx.core.content.FileProvider
import com.zomato.chatsdk.init.ChatSdkInitializer
import java.io.File

/** Where the chat keeps the files it fetched, by their key. */
object FileUtils {
    /** The chat's cached copy of the file under [key] (as the view model's cache fetch stores it). */
    @JvmStatic
    fun getCachedFile(key: String): File =
        File(ChatSdkInitializer.requireApplication().cacheDir, "chat_cache/" + key.hashCode())

    /** An address another app may open for the file under [key]; null until the file is fetched. */
    @JvmStatic
    fun getFileUri(key: String): Uri? {
        val file = getCachedFile(key).takeIf { it.exists() } ?: return null
        val app = ChatSdkInitializer.requireApplication()
        return FileProvider.getUriForFile(app, app.packageName + ".provider", file)
    }
}
