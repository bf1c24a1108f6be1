package com.zomato.ui.atomiclib.data.image

import android.widget.ImageView
import java.io.Serializable

/** What a kit image view shows: a server image, ready for the view, and the colour (resource) shown while it loads. */
class ZImageData(val imageData: ImageData?, val scaleType: ImageView.ScaleType? = null, val placeholderColor: Int? = null) : Serializable {
    companion object {
        /** Null when there is no image. */
        @JvmStatic
        @JvmOverloads
        fun create(imageData: ImageData?, scaleType: ImageView.ScaleType? = null, placeholderColor: Int? = null): ZImageData? =
            imageData?.let { ZImageData(it, scaleType, placeholderColor) }
    }
}
