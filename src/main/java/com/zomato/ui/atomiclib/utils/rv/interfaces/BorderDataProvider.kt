package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/** A list item drawn with a border (its colours, width and radius in dp). */
interface BorderDataProvider {
    val border: Border?
}
