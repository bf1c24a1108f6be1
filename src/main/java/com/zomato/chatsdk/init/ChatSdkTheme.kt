package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.init.ChatCoreInit
import com.zomato.ui.atomiclib.data.ColorData

/**
 * All methods are MANDATORY to override.
 */
interface ChatSdkTheme {
    /**
     * Inherited by ChatSdkHost. NoOpCommonsInit does not read these and returns its own theme name
     * and sizes.
     */
    val themeName: String
    val primaryColor: ColorData?
    fun getTextSize(chatCoreInit: ChatCoreInit): Int
    fun getMaxImageCount(chatCoreInit: ChatCoreInit): Int
    fun resetTheme()
}
