/*
 * Lifecycle observer that, when its owner reaches ON_DESTROY, removes itself and unregisters the
 * held global layout handle if there is one.
 */
package com.application.services.partner.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleObserverRegistration(
    private val lifecycleOwner: LifecycleOwner,
    private val registration: GlobalLayoutListenerHandle?
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removing itself first means the owner stops holding this observer once it is destroyed.
        lifecycleOwner.lifecycle.removeObserver(this)
        registration?.unregister()
    }
}
