package com.zomato.android.zcommons.permissions

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** The words for a kind of media in the storage access messages ("Select more photos"). */
object MediaPermissionLabels {

    @JvmStatic
    fun getLabel(mediaType: PermissionMediaType): String = AtomicInitHolder.getString(
        when (mediaType) {
            PermissionMediaType.IMAGES -> R.string.commons_kit_media_label_photos
            PermissionMediaType.VIDEOS -> R.string.commons_kit_media_label_videos
            PermissionMediaType.IMAGES_AND_VIDEOS -> R.string.commons_kit_media_label_photos_and_videos
        }
    )
}
