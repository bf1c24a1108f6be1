package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextDataFactory

/** Data that hands a view its title and image already built for display. */
interface ZDataInterface {
    fun getZTitle(): TextDataFactory?
    fun getZImage(): ZImageData?
}
