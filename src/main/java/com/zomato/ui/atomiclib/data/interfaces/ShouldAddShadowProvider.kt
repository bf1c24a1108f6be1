package com.zomato.ui.atomiclib.data.interfaces

/** A model whose card may draw a shadow; null leaves it to the list. */
interface ShouldAddShadowProvider {
    var shouldAddShadow: Boolean?
}
