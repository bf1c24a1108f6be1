package com.application.services.partner.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Hands [owner]'s lifecycle events to [callback] for as long as the owner lives. */
class LifecycleAwareCallback(owner: LifecycleOwner, callback: DefaultLifecycleObserver) {
    init {
        owner.lifecycle.addObserver(callback)
    }
}
