package com.zomato.chatsdk.chatuikit.data

/** What a chat attachment is: an image, a video, a voice note or a PDF document. */
enum class MediaType {
    IMAGE,
    VIDEO,
    AUDIO,
    PDF,
}
