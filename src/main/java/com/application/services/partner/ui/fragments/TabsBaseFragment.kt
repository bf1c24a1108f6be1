/*
 * Gives the home screen's tab pages shared tab state and screen-view logging to Firebase
 * Analytics. sendScreenView records the tab index it is given, then logs a "screen_view" event if
 * the fragment is attached to an activity.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import com.application.services.partner.analytics.AnalyticsHolder
import com.application.services.partner.analytics.FirebaseLogger
import com.google.firebase.analytics.FirebaseAnalytics

abstract class TabsBaseFragment() : LazyStubFragment() {

    var selected:Boolean = false
    /** Whether the server marked this page's tab as the one the home screen opens on. */
    var isDefaultTab: Boolean = false
    /**
     * Holds -1 until sendScreenView first stores an index.
     */
    var currentTab:Int = -1

    open fun onTabHidden() {

    }
    /**
     * The tab index is stored even when no activity is attached; only the event itself is skipped
     * in that case.
     */
    open fun sendScreenView(currentTab:Int){
        this.currentTab = currentTab
        if (activity != null) {
            // Screen name and class are both the runtime subclass's simple name, so each subclass
            // reports under its own name.
            val screenName: String = javaClass.simpleName
            val screenClass: String = javaClass.simpleName
            val analytics: FirebaseLogger = AnalyticsHolder.firebaseLoggerLazy.value
            val params = Bundle()
            params.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                screenName
            )
            params.putString(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                screenClass
            )

            val firebaseAnalytics: FirebaseAnalytics = analytics.firebaseAnalyticsLazy.value
            firebaseAnalytics.logEvent(
                "screen_view",
                params
            )
        }
    }
}
