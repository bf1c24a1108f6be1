package com.zomato.chatsdk.chatcorekit.utils

/** Which kind of chat the SDK was opened as. */
object ChatCoreUtils {
    /** Whether [sdkType] is the support chat (a conversation with an agent or the bot), not plain messaging. */
    fun isSupportSdk(sdkType: String?): Boolean = sdkType == "support"
}
