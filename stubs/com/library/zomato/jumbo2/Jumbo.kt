/*
 * Stand-in for the in-house analytics library (com.library.zomato.jumbo2), which no registry serves. Analytics
 * services are not rebuilt: this keeps the app's communicator and the session timeout and sends nothing.
 */
package com.library.zomato.jumbo2

import android.util.Log
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.google.gson.Gson
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.CertificatePinningEvent
import org.json.JSONObject

object Jumbo {
    var communicator: e_2? = null

    /** The app's communicator; reading it before [a] has been handed one throws. */
    val appInterface: e_2 get() = checkNotNull(communicator) { "Jumbo not started" }
    var sessionTimeoutSeconds = 0

    /** Hears of every event sent (the app's event log); null when nothing listens. */
    @JvmStatic
    var eventListener: JumboEventListener? = null

    /** Starts the library with the app's communicator. */
    @JvmStatic
    fun a(communicator: e_2?) {
        this.communicator = communicator
        communicator?.let { JumboPreferenceManager.getInstance().setContext(it.x()) }
    }

    /** Takes an app event; the stand-in sends nothing. */
    @JvmStatic
    fun trackEvent(name: String, values: List<String?>) = Unit

    /** Takes a ready event payload (a screen's view when [screenView]); the stand-in sends nothing, it tells [eventListener]. */
    @JvmStatic
    fun trackPayload(payload: JSONObject, ename: String?, screenView: Boolean) {
        eventListener?.addDataItem(ename ?: "payload", "payload", payload.toString())
    }

    /** Takes an event of table [table] (its event name [ename], if any) as JSON; the stand-in sends nothing, it tells [eventListener]. */
    @JvmStatic
    fun sendEvent(table: String, ename: String?, payload: JSONObject) {
        eventListener?.addDataItem(ename ?: table, table, payload.toString())
    }

    /** Takes a debug event of table [table] as JSON; the stand-in logs it. */
    @JvmStatic
    fun logDebugEvent(table: String, ename: String?, payload: JSONObject) {
        Log.d("Jumbo", "$table ${ename.orEmpty()}: $payload")
    }

    /** Logs a failure met while building or sending an event. */
    @JvmStatic
    fun logException(t: Throwable) {
        Log.w("Jumbo", t)
    }

    /** Takes a certificate-pinning event (of the call to [url], if any); the stand-in sends nothing, it tells [eventListener]. */
    @JvmStatic
    fun logEvent(event: CertificatePinningEvent, url: String?) {
        val payload = JSONObject(Gson().toJson(event))
        url?.let { payload.put("url", it) }
        sendEvent("certificate_pinning_events", event.eventType?.name, payload)
    }

    /** Takes an app error metric of the call to [url]; the stand-in sends nothing, it tells [eventListener]. */
    @JvmStatic
    fun logAppError(metric: AppErrorMetric, url: String?) {
        sendEvent("app_error_metrics", metric.eventName, JumboHelper.appErrorMetricJson(metric).put("url", url))
    }

    @JvmStatic
    fun updateSessionTimeout(seconds: Int) {
        sessionTimeoutSeconds = seconds
    }
}
