package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/** A model with a background gradient. */
interface BgGradientProvider {
    val bgGradient: GradientColorData?
}
