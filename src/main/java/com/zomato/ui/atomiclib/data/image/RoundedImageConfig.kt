package com.zomato.ui.atomiclib.data.image

/** How a rounded image is drawn: the server image with its own border and corner radius. */
class RoundedImageConfig(val imageData: ImageData?) {
    companion object {
        @JvmStatic
        fun from(imageData: ImageData?) = RoundedImageConfig(imageData)
    }
}
