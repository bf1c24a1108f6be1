package com.application.services.partner

/** App-wide state the screens and jobs consult: whether the app is in the background (AppLifecycleObserver keeps it). */
object FeatureGate {
    @Volatile
    var isInBackground = true
}
