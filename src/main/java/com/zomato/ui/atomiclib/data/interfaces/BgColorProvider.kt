package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** A model whose view takes its background colour from the server. */
interface BgColorProvider {
    var bgColor: ColorData?
}
