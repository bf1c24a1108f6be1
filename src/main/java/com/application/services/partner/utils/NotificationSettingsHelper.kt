/*
 * Called when notifications are off; the intent names this app's package, and starts only when
 * some activity resolves it.
 */
package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system's notification settings of this app. */
object NotificationSettingsHelper {
    fun openSystemNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // With no activity for this action, startActivity would throw ActivityNotFoundException,
        // so such devices get no screen.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
