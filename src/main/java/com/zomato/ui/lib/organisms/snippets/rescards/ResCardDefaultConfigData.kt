package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.ZTextData

/** What a restaurant-style card falls back to where its data says nothing: text styles and its image's size (px). */
data class ResCardDefaultConfigData(
    val title: ZTextData? = null,
    val subTitle: ZTextData? = null,
    val propertyText: ZTextData? = null,
    val dimension: SimpleImageDimension? = null
)
