package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/** A model that carries a server gradient the screen may replace after parsing. */
interface GradientConfigHolder {
    var gradientColorData: GradientColorData?
}

typealias GradientColorProvider = GradientConfigHolder
typealias BackgroundProvider = com.zomato.ui.atomiclib.data.interfaces.BackgroundProvider
