/*
 * Theme values a host gives the chat SDK: a name, an optional primary color, and a text size and
 * image limit chosen per error type.
 */
package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.ui.atomiclib.data.ColorData

/**
 * All methods are MANDATORY to override.
 */
interface ChatSdkTheme {
    val themeName: String
    val primaryColor: ColorData?
    fun getTextSize(errorType: ChatSdkErrorType?): Int
    fun getMaxImageCount(errorType: ChatSdkErrorType?): Int
    fun resetTheme()
}
