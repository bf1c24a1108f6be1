package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider

/** Snippet data that gives its own background: colour, border and top and bottom corner radii. */
interface BackgroundBorderProvider : BorderProvider, CornerRadiusProvider {
    var bgColor: ColorData?
}
