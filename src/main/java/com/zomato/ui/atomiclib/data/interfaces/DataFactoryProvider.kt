package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageDataFactory
import com.zomato.ui.atomiclib.data.text.TextDataFactory

/** A model that may hand its view its text and image already built for display; null when it has none. */
interface DataFactoryProvider {
    fun getTextDataFactory(): TextDataFactory?
    fun getImageDataFactory(): ImageDataFactory?
}
