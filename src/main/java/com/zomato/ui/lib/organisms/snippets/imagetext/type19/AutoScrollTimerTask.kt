package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import java.lang.ref.WeakReference
import java.util.TimerTask

/**
 * One auto-scroll tick of a gallery's timer: posts the move to the next page onto the gallery's
 * main-thread handler. The gallery is held weakly, so a pending timer keeps no view alive.
 */
class AutoScrollTimerTask(private val gallery: WeakReference<CarouselGalleryView>) : TimerTask() {
    override fun run() {
        val view = gallery.get() ?: return
        view.scrollHandler.post { view.scrollToNextItem() }
    }
}
