package com.zomato.ui.lib.organisms.snippets.helper

/** A model that keeps the bottom spacing, in pixels, that its list gave it. */
interface BottomSpacingProvider {
    var bottomSpacing: Int
}
