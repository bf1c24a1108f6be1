package com.elsavo.app.v2.utilities

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The host app's side of the supplies module, as the host hands it to [ElsaVoManager.state]. */
interface ElsaVoState {
    /** Opens the module's tab in the host over [activity], with the link's [extras], if any. */
    fun openElsavo(activity: Activity, extras: Bundle?)

    /** Renews the host's login session over [activity]. */
    fun onRefreshSession(activity: FragmentActivity)

    /** Leaves the module's login screen [activity] for the host's home screen. */
    fun navigateToHome(activity: Activity)

    /** Opens the host's chat with the link's [extras], or clears its chat login when [sessionExpired]. */
    fun handleChat(activity: Activity, extras: Bundle?, sessionExpired: Boolean)

    /** Registers the host's stored FCM token with the module. */
    fun syncFcmToken()

    /** Reports one of the module's events through the host's analytics. */
    fun trackEvent(track: AnalyticsTracker.TrackingEvent)
}
