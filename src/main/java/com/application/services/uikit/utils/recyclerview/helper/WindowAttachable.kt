package com.application.services.uikit.utils.recyclerview.helper

/** A row that starts and stops work (timers, animations) as it comes on and goes off screen; the list adapter tells it. */
interface WindowAttachable {
    fun onAttachToWindow()

    fun onDetachFromWindow()
}
