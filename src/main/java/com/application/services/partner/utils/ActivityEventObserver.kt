package com.application.services.partner.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Hands each lifecycle event of a screen to onEvent, from its creation until it is destroyed. */
class ActivityEventObserver(
    private val owner: LifecycleOwner,
    private val onEvent: (Lifecycle.Event) -> Unit,
) : LifecycleEventObserver {

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(event)
        if (event == Lifecycle.Event.ON_DESTROY) owner.lifecycle.removeObserver(this)
    }
}
