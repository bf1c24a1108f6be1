package com.zomato.chatsdk.chatuikit.data

/** A media bubble's file: still to be uploaded (the user's own), still to be downloaded, or a shared location. */
enum class MediaState {
    TO_BE_UPLOADED,
    TO_BE_DOWNLOADED,
    LOCATION,
}
