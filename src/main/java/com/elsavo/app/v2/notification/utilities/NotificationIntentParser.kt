package com.elsavo.app.v2.notification.utilities

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.FireBaseData

/** Reads a supplies push message out of the intent that carries it. */
object NotificationIntentParser {

    /**
     * The push message in [intent]'s extras (its id, action type, action data, tracking and outlet, the last three as
     * JSON), or null when it names no action. A push must carry its id; a message from a link ([isFromDeepLink]) need not.
     */
    @JvmStatic
    fun getFireBaseDataFromIntent(intent: Intent, isFromDeepLink: Boolean): FireBaseData? {
        val extras = intent.extras ?: return null
        val actionType = extras.getString("actionType")?.takeIf { it.isNotBlank() } ?: return null
        val notificationId = extras.getString("notificationId")
        if (notificationId.isNullOrBlank() && !isFromDeepLink) return null
        return FireBaseData(
            notificationId = notificationId,
            actionType = actionType,
            actionData = extras.getString("actionData"),
            trackingParams = extras.getString("trackingParams"),
            outletData = extras.getString("OutletData"),
        )
    }

    /** Whether the system lets the app show notifications. */
    @JvmStatic
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(WApplication.getInstance()).areNotificationsEnabled()
}
