package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage

/** Sizes server images before they load. */
object ImageLoadUtils {
    /**
     * Gives an image without a width the share widthFactor of the screen (or of screenWidth when
     * given), and a height from its aspect ratio when it has one.
     */
    @JvmStatic
    fun prepareImageData(imageData: ImageData, widthFactor: Float, screenWidth: Int?) {
        val width = imageData.width ?: ((screenWidth ?: getScreenWidth()) * widthFactor).toInt()
        imageData.width = width
        val aspectRatio = imageData.aspectRatio
        if (imageData.height == null && aspectRatio != null && aspectRatio > 0f) {
            imageData.height = (width / aspectRatio).toInt()
        }
    }
}

/** Loads an icon image, sized to the image data's width and height (dp) when it gives them. */
fun ZRoundedImageView.setupWithIconData(imageData: ImageData?) {
    val width = imageData?.width
    val height = imageData?.height
    if (width != null && height != null) {
        layoutParams?.let {
            it.width = dpToPx(width.toFloat())
            it.height = dpToPx(height.toFloat())
        }
    }
    loadImage(imageData)
}
