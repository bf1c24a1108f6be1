package com.zomato.chatsdk.chatuikit.data

/** Where an attached photo or video was picked: taken with the camera or chosen from the gallery. */
enum class UploadSource {
    CAMERA,
    GALLERY,
}
