package com.zomato.ui.atomiclib.data.image

import android.widget.ImageView
import java.io.Serializable

/** What a kit image view shows: a server image, ready for the view. */
class ZImageData(val imageData: ImageData?, val scaleType: ImageView.ScaleType? = null) : Serializable {
    companion object {
        /** Null when there is no image. */
        @JvmStatic
        @JvmOverloads
        fun create(imageData: ImageData?, scaleType: ImageView.ScaleType? = null): ZImageData? = imageData?.let { ZImageData(it, scaleType) }
    }
}
