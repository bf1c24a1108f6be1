package com.zomato.chatsdk.chatuikit.data

/**
 * A bubble whose file the chat keeps a local copy of: the copy is kept under [key], and the file is fetched from
 * [getCacheSource] (its server address) when the chat's setting for the bubble's kind allows it.
 */
interface ChatCacheData {
    val key: String?

    fun getCacheSource(): String?
}
