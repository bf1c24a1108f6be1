package com.elsavo.app.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.elsavo.app.v2.base.BaseHPVM

/** View model of the supplies sign-in and sign-up screens: they use it to report their events. */
class LoginViewModel(app: Application) : AndroidViewModel(app) {
    fun trackEvent(event: String, attributes: Map<String, Any?>?) = BaseHPVM.trackEvent(event, attributes)

    /** The sign-in and sign-up pages' name for [trackEvent]. */
    fun sendAnalyticsEvent(event: String, attributes: Map<String, Any?>?) = trackEvent(event, attributes)

    /** The sign-in page's name for [trackEvent]. */
    fun sendEvent(event: String, attributes: Map<String, Any?>?) = trackEvent(event, attributes)
}
