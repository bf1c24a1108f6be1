/*
 * Returns a new AppLifecycleObserver on each call, so it can serve as a lazy initializer.
 */
package com.application.services.partner

object LifecycleObserverFactory : () -> AppLifecycleObserver {
    override fun invoke() = AppLifecycleObserver()
}
