package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider

/** Snippet data with a background colour and the gradient shown when it has none. */
interface HasBackgroundColor : BgColorProvider {
    val defaultGradientColorData: GradientColorData?
}
