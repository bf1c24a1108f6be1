package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

/** A model with an image. */
interface ImageDataProvider {
    val imageData: ImageData? get() = null
}
