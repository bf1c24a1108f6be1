package com.zomato.android.zmediakit.photos.photos.model

/** Which media the picker lists: photos, videos, or both. */
enum class MediaType {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS
}
