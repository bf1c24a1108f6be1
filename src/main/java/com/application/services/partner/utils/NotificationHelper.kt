package com.application.services.partner.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.application.services.partner.R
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

    /** Tells how many live orders are running late ([NotificationTabs.delayedOrderIds]); none: nothing is posted. */
    fun notifyDelayedOrders(context: Context) {
        val count = NotificationTabs.delayedOrderIds.size
        if (count == 0) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(DELAYED_ORDERS_CHANNEL_ID, DELAYED_ORDERS_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(context, DELAYED_ORDERS_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_bell)
            .setContentTitle(context.resources.getQuantityString(R.plurals.no_of_delayed_orders, count, count))
            .setAutoCancel(true)
            .build()
        manager.notify(DELAYED_ORDERS_NOTIFICATION_ID, notification)
    }

    companion object {
        private const val DELAYED_ORDERS_CHANNEL_ID = "delayed_orders"
        private const val DELAYED_ORDERS_NOTIFICATION_ID = 4101

        @Volatile
        private var instance: NotificationHelper? = null

        @JvmStatic
        fun getInstance(context: Context): NotificationHelper =
            instance ?: synchronized(this) { instance ?: ViewCreatorLambda(context).also { instance = it } }
    }
}
