package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** What a kit image view shows: a server image, ready for the view. */
class ZImageData(val imageData: ImageData?) : Serializable {
    companion object {
        /** Null when there is no image. */
        @JvmStatic
        fun create(imageData: ImageData?): ZImageData? = imageData?.let { ZImageData(it) }
    }
}
