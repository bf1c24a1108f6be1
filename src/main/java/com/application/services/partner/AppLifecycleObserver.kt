/*
 * Reacts to the owner's lifecycle to keep a background flag, an analytics session id and the Jumbo
 * session timeout in step with whether the app is visible. onStop records the pause time in the
 * "jumbo_prefs" store, and the next onStart reads it back to decide whether the session id must be
 * renewed. Each move to the foreground or background is also logged to Crashlytics and tracked as
 * an analytics event tagged with the current res id.
 */
package com.application.services.partner

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import java.util.UUID
import java.util.concurrent.TimeUnit

class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        FeatureGate.isInBackground = false
        // Missing keys read as 0, so on a first start both gaps are huge and a new session id is
        // written.
        val lastPauseTime = JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", 0)
            .getLong("PREFS_LAST_PAUSE_TIME", 0L)
        // Both gaps must exceed 1800000 ms, so resuming 31 minutes after a pause still keeps the
        // old id if that id was written only 10 minutes ago.
        val lastSessionUpdateTime = JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", 0)
            .getLong("PREFS_LAST_SESSION_UPDATE_TIME", 0L)
        // A new session starts after 30 minutes in the background
        if ((System.currentTimeMillis() - lastPauseTime) > 1800000
            && (System.currentTimeMillis() - lastSessionUpdateTime) > 1800000
        ) {
            // Random UUID text followed directly, with no separator, by the current epoch seconds.
            val sessionId = UUID.randomUUID().toString() + (System.currentTimeMillis()/1000).toString()
            JumboPreferenceManager.getInstance().getContext()
                .getSharedPreferences("jumbo_prefs", 0)
                .edit().putString("session_id", sessionId).apply()
            val currentTimeMillis = System.currentTimeMillis()
            JumboPreferenceManager.getInstance().getContext()
                .getSharedPreferences("jumbo_prefs", 0)
                .edit().putLong("PREFS_LAST_SESSION_UPDATE_TIME", currentTimeMillis).apply()
        }
        // One hour is passed as 3600 seconds, and onStop sets the timeout back to 0.
        Jumbo.updateSessionTimeout(TimeUnit.HOURS.toSeconds(1).toInt())

        FirebaseCrashlytics.getInstance().log("onMoveToForeground")
        AnalyticsEvent2("app_foreground", storeIds = arrayOf(AppPreferences.getResId())).track()

    }

    override fun onCreate(owner: LifecycleOwner) {
        FeatureGate.isInBackground = false
        FirebaseCrashlytics.getInstance().log("onAppStarting")
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        FeatureGate.isInBackground = true
        val currentTimeMillis = System.currentTimeMillis()
        JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", 0)
            .edit().putLong("PREFS_LAST_PAUSE_TIME", currentTimeMillis).apply()
        Jumbo.updateSessionTimeout(0)
        FirebaseCrashlytics.getInstance().log("onMoveToBackground")
        AnalyticsEvent2("app_background", storeIds = arrayOf(AppPreferences.getResId())).track()

    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

}
