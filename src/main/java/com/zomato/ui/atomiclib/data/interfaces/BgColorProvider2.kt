package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** A model shown as title, subtitle, image and tag; a model leaves out what it lacks. */
interface BgColorProvider2 {
    val titleData: TextData? get() = null
    val subtitleData: TextData? get() = null
    val imageData: ImageData? get() = null
    val tagData: TagData? get() = null
}
