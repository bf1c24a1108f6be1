package com.zomato.chatsdk.utils.helpers

/** Reads a section of the chat's configuration; an absent or empty section gives none, so its defaults stay. */
object ChatConfigParser {
    fun parse(section: Map<String, Any?>?): ChatWindowConfig? =
        section?.takeIf { it.isNotEmpty() }?.let { ChatWindowConfig(it) }
}
