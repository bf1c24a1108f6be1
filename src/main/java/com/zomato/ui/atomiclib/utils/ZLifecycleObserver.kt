package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference

/** Observes a page's view lifecycle for its lifecycle-aware snippets; holds that lifecycle weakly ([lifecycleRef]). */
open class ZLifecycleObserver : DefaultLifecycleObserver {
    var lifecycleRef: WeakReference<Lifecycle>? = null
}
