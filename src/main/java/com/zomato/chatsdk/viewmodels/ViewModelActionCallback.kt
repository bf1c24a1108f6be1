package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.MediaMetaData

/** What the view model's media helpers report back: a message that failed, and a message's media once processed. */
interface ViewModelActionCallback {
    fun markMessageFailed(messageId: String)

    fun updateMessageMedia(msgID: String, newMetadata: MediaMetaData, key: String)
}
