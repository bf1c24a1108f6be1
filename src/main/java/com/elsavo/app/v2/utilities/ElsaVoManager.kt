package com.elsavo.app.v2.utilities

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingCallback
import com.elsavo.network.GsonHolder
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * The supplies module's session as the host app hands it in: who is using the module ([authState]); null while
 * nobody is signed in.
 */
object ElsaVoManager {

    @Volatile
    @JvmStatic
    var authState: AuthState? = null
        /** Until the module signs in, a partner app that is signed in uses the module as a buyer's session. */
        get() = field ?: if (AppPreferences.getString("access_token", "").isNullOrEmpty()) null else AuthState.ConsumerSession

    /** The partner app's supplies tab's onboarding-result callback while the tab shows; the tab clears it when hidden. */
    @Volatile
    @JvmStatic
    var callback: MerchantOnboardingCallback? = null

    /** The host app's side of the module; null until the host sets it. */
    @Volatile
    @JvmStatic
    var state: ElsaVoState? = null

    /** The host app's hook for leaving the module; null when the host set none. */
    @Volatile
    @JvmStatic
    var navigationListener: NavigationListener? = null

    /** The step waiting for the merchant terms page to close: it goes on over the activity under the page; none when nothing waits. */
    @Volatile
    @JvmStatic
    var flow: PendingFlow? = null

    /** The screen the waiting [flow] is to open; cleared when the terms page hands the flow on. */
    @Volatile
    @JvmStatic
    var pendingActivity: Class<out Activity>? = null

    /** The host app's id, handed in with its push token. */
    @Volatile
    @JvmStatic
    var appId: String? = null

    /** The host app's push token, for the module's pushes. */
    @Volatile
    @JvmStatic
    var fcmToken: String? = null

    /** Readies what the module shares before the host hands anything in: its Gson. */
    @JvmStatic
    fun ensureInitialized() {
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
    }

    /** Registers [fcmToken] for the module's pushes; no supplies endpoint takes it, so it is only kept here. */
    @JvmStatic
    fun registerFcmToken() = Unit

    /** A step that goes on over [FragmentActivity] once the page before it closes. */
    interface PendingFlow {
        fun attach(activity: FragmentActivity)
    }

    /** The host app's side of leaving the module. */
    interface NavigationListener {
        /** The merchant logged out of the module from [activity]. */
        fun onLogout(activity: Activity)

        /** The merchant left the module from [activity] (its [data], if any, goes back to the host). */
        fun onExit(activity: Activity, data: Intent?)

        /** The host app's own screens open over [activity] (with [data], if any). */
        fun launchHost(activity: Activity, data: Intent?)
    }

    /** Nobody is using the module any more. */
    @JvmStatic
    fun clearSession() {
        authState = null
    }

    /** Who is using the module now ([authState]). */
    @JvmStatic
    fun getHpState(): AuthState? = authState

    /** The server refused the signed-in merchant's session: it ends, and the screen that saw it closes. */
    @JvmStatic
    fun confirmLoginLogout(activity: Activity) {
        HPLogoutTask(activity).logout { activity.finish() }
    }

    /** Logs a failure the module met and carried on from. */
    @JvmStatic
    fun logException(error: Throwable) {
        Log.e("ElsaVoManager", "Supplies module error", error)
    }

    /** Logs [event] to the module's analytics, with no attributes. */
    @JvmStatic
    fun sendEvent(event: String) = BaseHPVM.trackEvent(event, null)

    /** Logs that a merchant entered the module's sign-up flow from the partner app (its lower funnel). */
    @JvmStatic
    fun sendLowerFunnelEvents() = sendEvent("hp_lower_funnel_start")

    /**
     * A supplies link's "data" (a push message or a shared link, as JSON): its title, link, image and button, tag,
     * and a push message's id, action, action data, tracking and outlet.
     */
    data class FireBaseDataDeepLink(
        val title: String? = null,
        val url: String? = null,
        val imageUrl: JsonElement? = null,
        val buttonText: JsonElement? = null,
        val tag: String? = null,
        val notificationId: String? = null,
        val actionType: String? = null,
        val actionData: JsonElement? = null,
        val trackingParams: JsonElement? = null,
        val outletData: JsonElement? = null,
    )

    /** Who is signed in to the supplies module. */
    sealed class AuthState {
        /** A buyer's session opened from the partner app: the home's buying features (top card, in-app update). */
        object ConsumerSession : AuthState()

        /** A signed-in supplies account: the home's drawer. */
        object LoggedInState : AuthState()
    }

    /** What a call into the module came to, as its callback is handed it. */
    sealed class Result {
        object Success : Result()

        class Failure(val error: Throwable?) : Result()
    }
}
