package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/** A model whose card draws a server border. */
interface BorderProvider {
    var border: Border?
}
