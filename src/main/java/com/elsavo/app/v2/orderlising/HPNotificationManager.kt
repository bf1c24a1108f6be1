package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The notifications button of the supplies pages: it opens the notifications list. */
object HPNotificationManager {
    /** [host] (an activity or a fragment) opens the notifications list. */
    fun onActionPerformed(host: Any) {
        RedirectionController.redirect(host, RedirectionController.RedirectionRequest("NOTIFICATIONS"))
    }
}
