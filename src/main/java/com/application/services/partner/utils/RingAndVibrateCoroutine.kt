/*
 * Plays an order alert sound and vibration for an alert type after checking per-type preferences.
 * It also queues or clears the pending utterances in AlertSoundManager.
 */
package com.application.services.partner.utils

import android.content.Context

suspend fun ringAndVibrateCoroutine(alertType : Int, vibrate : Boolean, context: Context) {
    when(alertType) {
        // Type 5 is skipped while its preference is off. Type 0 is skipped only when vibrate is
        // true, the alter flag is set and order notifications are disabled.
        5 -> if(AppPreferences.getPreferenceBoolean("live_customer_complaint_notifications_pref_enabled", false).not()) return
        0 -> if(AppPreferences.isOrderNotificationsAlter() && AppPreferences.isOrderNotificationsEnabled().not() && vibrate) return
    }
    
    if(!vibrate)
        AlertSoundManager.pendingUtterances.clear()
    else
        AlertSoundManager.pendingUtterances.add(alertType.toString())
    // In silent mode with vibrate on, only vibration runs. Otherwise sound plays and vibrate is
    // called with the same flag.
    if(AlertSoundManager.isSilentMode(context) && vibrate) {
        AlertSoundManager.vibrate(context, vibrate)
    } else {
        AlertSoundManager.playOrderAlert(context, vibrate)
        AlertSoundManager.vibrate(context, vibrate)
    }
}
