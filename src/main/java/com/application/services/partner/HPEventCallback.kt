/*
 * Implements the ElsaVoState callbacks through which the ElsaVo module reaches back into the host
 * app for session refresh, navigation, chat, push token registration and analytics. Both
 * navigation methods restart TabbedMainActivity in a cleared task, either plainly or with an
 * elsavo deep link and its extras. Chat either wipes the stored chat credentials and disconnects
 * MQTT when the session has expired, or opens the chat SDK screen. Tracking events go either as
 * raw payloads to Jumbo or as AnalyticsEvent2 events with extra store ids.
 */
package com.application.services.partner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.analytics.AnalyticsHolder
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.analytics.ElsaVoAnalytics
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.ElsaVoState
import com.library.zomato.jumbo2.Jumbo
import com.zomato.chatsdk.chatcorekit.mqtt.MqttConnectionManager
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.commons.helpers.BasePreferencesManager
import com.application.services.partner.utils.logException
import java.io.Serializable
import java.util.HashMap

class HPEventCallback : ElsaVoState {
    /**
     * Only a BaseActivity can refresh, and any other activity makes this a no-op.
     */
    override fun onRefreshSession(activity: FragmentActivity) {
        (activity as? BaseActivity)?.refreshSession()
    }

    override fun navigateToHome(activity: Activity) {
        // The stored service type is reset to an empty string before home opens.
        AppPreferences.storeString("user_service_type", "")
        val intent = Intent(activity, TabbedMainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK discards the existing back stack, so home becomes
            // the only activity in the new task.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        activity.startActivity(intent)
    }

    override fun openElsavo(activity: Activity, extras: Bundle?) {
        val intent = Intent(activity, TabbedMainActivity::class.java).apply {
            putExtra("deeplink", "zomato-merchant://elsavo")
            putExtra("deeplink_data", extras)
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        // A failed launch is only logged, so unlike navigateToHome no exception reaches the
        // caller.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            "MerchantLogger".logException(e, "Error occured")
        }
    }

    override fun handleChat(activity: Activity, extras: Bundle?, sessionExpired: Boolean) {
        // An expired session removes six chat keys and closes the MQTT connection without opening
        // any screen.
        if (sessionExpired) {
            BasePreferencesManager.remove("chat_sdk_access_token")
            BasePreferencesManager.remove("chat_sdk_client_id")
            BasePreferencesManager.remove("chat_sdk_user_id")
            BasePreferencesManager.remove("chat_sdk_user_name")
            BasePreferencesManager.remove("chat_sdk_user_profile_url")
            BasePreferencesManager.remove("chat_sdk_access_token_expiry_time")
            MqttConnectionManager.disconnect()
        } else {
            // The cast checks only that the extra is a HashMap, and any other value or a missing
            // bundle passes null.
            activity.startActivity(
                ChatSdkInitializer.createIntent(
                    context = activity,
                    payloadApiVars = extras?.getSerializable("chat_hashmap") as? HashMap<String, String>
                )
            )
        }
    }

    override fun syncFcmToken() {
        // Nothing happens unless a non-empty FCM token is stored.
        AppPreferences.getPreferenceString("fcm_access_token", "")
            .takeIf { it.isNotEmpty() }
            ?.let {
                val appId = AppPreferences.getAppId()
                // The manager is initialised before its app id and token are set and registration
                // is requested.
                ElsaVoManager.ensureInitialized()
                ElsaVoManager.appId = appId
                ElsaVoManager.fcmToken = it
                ElsaVoManager.registerFcmToken()
                // The same token is also pushed to CleverTap when that client exists.
                ElsaVoAnalytics.cleverTapApi?.let { cleverTap ->
                    cleverTap.pushFcmRegistrationId(it, true)
                }
            }
    }

    override fun trackEvent(track: AnalyticsTracker.TrackingEvent) {
        // A named event is tracked through AnalyticsEvent2 with the tracker's sendToFirebase and
        // sendToCleverTap flags passed unchanged.
        if (track.eventName.isEmpty()) {
            // Events without a name only forward their payload to Jumbo
            val event = AnalyticsEvent2("", arrayOf(), track.properties, customPaylod = track.payload)
            // A nameless event without a custom payload is dropped.
            event.customPaylod?.let {
                AnalyticsHolder.getInstance()
                Jumbo.trackPayload(it, null, event.screenView)
            }
        } else {
            // Store ids are the tracker's own, then the current res id, then the fixed tag
            // mx_elsavo.
            AnalyticsEvent2(
                track.eventName,
                arrayOf(*track.storeIds, AppPreferences.getResId(), "mx_elsavo"),
                track.properties,
                track.sendToFirebase,
                track.sendToCleverTap
            ).track()
        }
    }


}
