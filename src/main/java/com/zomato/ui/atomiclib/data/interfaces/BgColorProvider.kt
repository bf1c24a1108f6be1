package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** A model whose view takes its background colour from the server; one that keeps none has no colour. */
interface BgColorProvider {
    var bgColor: ColorData?
        get() = null
        set(@Suppress("UNUSED_PARAMETER") value) {}
}
