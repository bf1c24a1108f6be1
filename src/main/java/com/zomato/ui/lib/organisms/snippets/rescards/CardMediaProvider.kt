package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.image.ImageData

/** A card's main image. */
interface CardMediaProvider {
    fun getImageData(): ImageData?
}
