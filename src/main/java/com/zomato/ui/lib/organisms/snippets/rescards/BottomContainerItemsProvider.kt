package com.zomato.ui.lib.organisms.snippets.rescards

/** Card data with rows of bottom items under its image. */
interface BottomContainerItemsProvider {
    fun getBottomContainerItems(): List<ResBottomContainer>?
}
