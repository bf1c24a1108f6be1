/*
 * Reacts to three broadcast actions: ringer mode changes, and the clearing of order and alert
 * notifications. On a ringer change, it calls playOrderAlert with false if the order player is
 * playing, then calls vibrate with false if the ringer is now silent. When either notification is
 * cleared, it calls ringAndVibrate with 0 and false and tracks a deletion event with the tab
 * context. Each received broadcast is first logged to Crashlytics, and any other action is ignored
 * after that log.
 */
package com.application.services.partner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AlertSoundManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.application.services.partner.utils.logException

class RingerModeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        FirebaseCrashlytics.getInstance().log("$TAG: onReceive()")
        if (intent.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
            // Exceptions from the sound manager or the audio service are caught and logged under
            // the MediaPlayerUtils tag.
            try {
                if (AlertSoundManager.getOrderPlayer().isPlaying) {
                    AlertSoundManager.playOrderAlert(context, false)
                }
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
                    AlertSoundManager.vibrate(context, false)
                }
            } catch (e: Exception) {
                "MediaPlayerUtils".logException(e, "Error occurred: stopRingVibrateIfSilent()")
            }
        } else if (intent.action == "com.application.services.partner.ORDER_NOTIFICATION_CLEARED") {
            AlertSoundManager.ringAndVibrate(context, 0, false)
            // The tab id comes from the intent and may be null. The second value joins
            // NotificationTabs.activeTabs with ", ".
            val eventParams = arrayOf(
                intent.getStringExtra("tabId"),
                com.application.services.partner.network.NotificationTabs.activeTabs.joinToString()
            )

            AnalyticsEvent(
                "new_order_notification_deleted",
                eventParams
            ).track()
        } else if (intent.action == "com.application.services.partner.ALERT_NOTIFICATION_CLEARED") {
            AlertSoundManager.ringAndVibrate(context, 0, false)
            // Uses the stored tab id, whereas the order case reads it from the intent.
            val eventParams = arrayOf(AppPreferences.getTabId())

            AnalyticsEvent(
                "alert_notification_deleted",
                eventParams
            ).track()
        }
    }

    companion object {
        /**
         * The simple class name, used as the prefix of the Crashlytics log line.
         */
        val TAG = RingerModeBroadcastReceiver::class.java.simpleName
    }
}
