/*
 * Stand-in for the in-house analytics library (com.library.zomato.jumbo2), which no registry serves. Analytics
 * services are not rebuilt: this keeps the app's communicator and the session timeout and sends nothing.
 */
package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.pref.JumboPreferenceManager

object Jumbo {
    var communicator: e_2? = null
    var sessionTimeoutSeconds = 0

    /** Starts the library with the app's communicator. */
    @JvmStatic
    fun a(communicator: e_2?) {
        this.communicator = communicator
        communicator?.let { JumboPreferenceManager.getInstance().setContext(it.x()) }
    }

    /** Takes an app event; the stand-in sends nothing. */
    @JvmStatic
    fun trackEvent(name: String, values: List<String?>) = Unit

    @JvmStatic
    fun updateSessionTimeout(seconds: Int) {
        sessionTimeoutSeconds = seconds
    }
}
