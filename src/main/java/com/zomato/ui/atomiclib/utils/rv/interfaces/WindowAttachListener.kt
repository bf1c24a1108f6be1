package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A row that starts and stops work (autoplay, timers) as it comes on and goes off screen; the renderer adapter tells it. */
interface WindowAttachListener {
    fun onAttachToWindow()

    fun onDetachFromWindow()
}
