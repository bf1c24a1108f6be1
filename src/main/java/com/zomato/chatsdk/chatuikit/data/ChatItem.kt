package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData2

/** A media message of the chat window as the screen's actions open it: its kind, picture, key and file metadata. */
interface ChatItem {
    val mediaType: MediaType?
    val image: ImageData2
    val key: String?
    val mediaMetaData: MediaMetaData?
}
