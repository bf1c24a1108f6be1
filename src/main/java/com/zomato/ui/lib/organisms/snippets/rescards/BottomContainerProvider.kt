package com.zomato.ui.lib.organisms.snippets.rescards

/** Card data with rows under its image. */
interface BottomContainerProvider {
    val bottomImageSubtitle: List<ResBottomContainer?>?
}
