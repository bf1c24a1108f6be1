package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item whose card rounds its top and bottom corners by these radii, in pixels. */
interface CornerRadiusProvider {
    var topRadius: Float?
    var bottomRadius: Float?
}
