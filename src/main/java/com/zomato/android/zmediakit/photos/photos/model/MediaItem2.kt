package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/** A photo (or, as [VideoMediaItem], a video) of the device's media, by its path or content uri. */
open class MediaItem2(private val mediaPath: String) : Serializable {

    /** Whether the item is in the picker's selection; the grid shows its tick. */
    var selected: Boolean = false

    fun getMediaPath(): String = mediaPath
}
