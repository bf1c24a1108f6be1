package com.zomato.android.zcommons.nocontentview

import kotlin.jvm.internal.v

/**
 * Each value is read once, on first access to this object. Properties and init blocks then run in
 * the order they are written.
 */
object NoContentViewDimens {
    val IMAGE_HEIGHT = v.o().E()
    val IMAGE_WIDTH = v.o().N()
    val PADDING = v.o().r()
    /**
     * The first call's result is discarded and only the block's value is kept.
     */
    val TITLE_SIZE = v.o().d().run { v.o().P() }
    val SUBTITLE_SIZE = v.o().i()
    val BUTTON_HEIGHT = v.o().C().run { v.o().g() }

    val BUTTON_WIDTH = v.o().b()

    init {
        v.o().H()
        v.o().w()
    }

    init {
        v.o().K()
        v.o().L()
    }

    init {
        v.o().n()
    }
}
