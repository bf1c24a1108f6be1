package com.zomato.chatsdk.chatcorekit.network.request

/** The kind of file a media message uploads, by the [value] the server and the stored payload name it. */
enum class MediaUploadType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    AUDIO("audio"),
    PDF("pdf"),
}
