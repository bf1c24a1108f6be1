package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/** A model whose background gradient the screen may replace after parsing. */
interface ZDataProvider {
    var bgGradient: GradientColorData?
}
