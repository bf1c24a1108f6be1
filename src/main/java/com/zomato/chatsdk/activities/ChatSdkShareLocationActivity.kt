package com.zomato.chatsdk.activities

import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity

/** The chat's share-location screen: the user picks a place to send in the chat. */
class ChatSdkShareLocationActivity : BaseChatSDKActivity() {
    override fun getScreenName(): String = "ChatSdkShareLocationActivity"
}
