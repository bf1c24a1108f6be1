package com.application.services.partner.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.application.services.partner.network.NotificationTabs

/** The app's one access to its status-bar notifications; [getInstance] makes it once, through ViewCreatorLambda. */
class NotificationHelper(context: Context, manager: NotificationManagerCompat?) {

    private val manager: NotificationManagerCompat = manager ?: NotificationManagerCompat.from(context.applicationContext)

    fun cancelNotification(id: Int) = manager.cancel(id)

    fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()

    /** The home's check: with this app's notifications turned off, the system's settings for them open. */
    fun checkNotificationSettings(context: Context) {
        if (!areNotificationsEnabled()) NotificationSettingsHelper.openSystemNotificationSettings(context)
    }

    /** Once the alerts are seen: no tab has an alert showing any more, and the alert ring stops. */
    fun refresh(context: Context) {
        NotificationTabs.activeTabs.clear()
        AlertSoundManager.ringAndVibrate(context, 0, false)
    }

    companion object {
        @Volatile
        private var instance: NotificationHelper? = null

        @JvmStatic
        fun getInstance(context: Context): NotificationHelper =
            instance ?: synchronized(this) { instance ?: ViewCreatorLambda(context).also { instance = it } }
    }
}
