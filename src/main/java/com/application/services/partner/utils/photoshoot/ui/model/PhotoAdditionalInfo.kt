package com.application.services.partner.utils.photoshoot.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a screen that asks the photo flow (pick, camera, preview, crop) for a photo says about it: the crop's texts,
 * grid, shape and size, the preview's info text and overlay, the largest file it takes, the tags it hands back,
 * and the opener's own data (the outlet card a cover photo is previewed on, the dish a menu photo is for).
 */
@Parcelize
data class PhotoAdditionalInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val showGrid: Boolean = false,
    val freeCrop: Boolean = false,
    val aspectRatioX: Int = 1,
    val aspectRatioY: Int = 1,
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    val infoText: String? = null,
    val guidelineText: String? = null,
    val showOverlay: Boolean? = null,
    val maxFileSize: Long? = null,
    val tagList: List<String>? = null,
    val prepareInBackground: Boolean = false,
    val extraInfo: Parcelable? = null,
    val data: Parcelable? = null,
) : Parcelable
