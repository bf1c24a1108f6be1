package com.zomato.android.zmediakit.photos.photos

import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** The picker's media type from its "media_type" argument, its default album title and capture file names. */
object MediaUtils {

    /** A missing or unknown media type means photos. */
    @JvmStatic
    fun getMediaType(mediaType: String?): MediaType = when (mediaType) {
        "media_type_video" -> MediaType.VIDEOS
        "media_type_image_and_video" -> MediaType.IMAGES_AND_VIDEOS
        else -> MediaType.IMAGES
    }

    /** The title shown while no album is picked: every item of the type. */
    @JvmStatic
    fun getDefaultMediaTitle(mediaType: MediaType): String = AtomicInitHolder.getString(
        when (mediaType) {
            MediaType.IMAGES -> R.string.media_kit_all_photos
            MediaType.VIDEOS -> R.string.media_kit_all_videos
            MediaType.IMAGES_AND_VIDEOS -> R.string.media_kit_all_media
        }
    )

    /** A new capture's file name: the prefix and the time it is taken, e.g. "Camera_1734445678901". */
    @JvmStatic
    fun getFileName(prefix: String): String = prefix + "_" + System.currentTimeMillis()
}
