package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.ZTextData

/** What a restaurant-style card falls back to where its data says nothing: text styles, its image's corner radius and size (px). */
data class ResCardDefaultConfigData(
    val titleData: ZTextData? = null,
    val subTitleData: ZTextData? = null,
    val subTitleData2: ZTextData? = null,
    val imageCornerRadius: Float? = null,
    val resCardImageSize: SimpleImageDimension? = null
)
