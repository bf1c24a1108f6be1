package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData

/**
 * isDownloading is declared var, so implementations must allow it to change after construction.
 */
interface AudioBubbleState: ChatMessageData, ChatCacheData {
    val audioMetaData: MediaMetaData?
    var isDownloading: Boolean
    val controlsColorData: ColorData?

    /** The voice note's server address, which its local copy is fetched from. */
    override fun getCacheSource(): String? = audioMetaData?.url ?: audioMetaData?.fileUrl
}
