package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.GradientColorData

/** A model whose background is a server colour or gradient. */
interface BackgroundProvider : BgColorProvider {
    var gradientColorData: GradientColorData?
}
