package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/** A carousel that scrolls itself: its pages (videos) can stop, resume and ask about the auto-scroll. */
interface CarouselAutoScrollHandler {
    fun disableAutoScroll()

    fun isAutoScrollEnabled(): Boolean

    /** Moves to the next page; false when auto-scroll is off. */
    fun scrollToNextItem(): Boolean

    fun resumeAutoScroll()

    fun isAutoScrollCancelledByTouch(): Boolean
}
