package com.zomato.android.zcommons.permissions

/** The media a screen asks storage access for; from Android 13 each kind has its own permission. */
enum class PermissionMediaType {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS
}
