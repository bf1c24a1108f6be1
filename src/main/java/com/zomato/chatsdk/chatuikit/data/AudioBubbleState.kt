package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData

/**
 * isDownloading is declared var, so implementations must allow it to change after construction.
 */
interface AudioBubbleState: ChatMessageData {
    val audioMetaData: MediaMetaData?
    var isDownloading: Boolean
    val controlsColorData: ColorData?
}
