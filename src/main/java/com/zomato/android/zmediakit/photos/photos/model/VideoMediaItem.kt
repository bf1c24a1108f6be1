package com.zomato.android.zmediakit.photos.photos.model

/** A video of the device's media with its length in milliseconds. */
class VideoMediaItem(mediaPath: String, val duration: Long) : MediaItem2(mediaPath)
