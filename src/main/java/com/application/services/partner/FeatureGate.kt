package com.application.services.partner

import com.application.services.partner.utils.AppPreferences

/** App-wide state the screens and jobs consult: whether the app is in the background (AppLifecycleObserver keeps it). */
object FeatureGate {
    @Volatile
    var isInBackground = true

    /** Whether a user is signed in, the state the app's screens and background jobs run in. */
    fun isEnabled(): Boolean = AppPreferences.getPreferenceString("access_token").isNotEmpty()
}
