package com.zomato.chatsdk.viewmodels

import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatuikit.data.MediaMetaData

/**
 * What the view model's media helpers report back: a message that failed, a message's media once processed, and the
 * transformer of the video being compressed (null once it is done).
 */
interface ViewModelActionCallback {
    fun markMessageFailed(messageId: String)

    fun updateMessageMedia(msgID: String, newMetadata: MediaMetaData, key: String)

    fun setTranscoder(transcoder: MediaTransformer?)
}
