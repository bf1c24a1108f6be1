package com.elsavo.app.v2.notification

import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * Handles redirection logic for notifications clicked by the user.
 *
 * Whenever a notification item triggers a redirect request,
 * [RedirectionController] manages the navigation flow.
 *
 * @param activity The current activity context for performing the redirection.
 */
// ==============================================================
// Redirection Handler
// ==============================================================

class NotificationRedirectHandler(
    val activity: HPNotificationActivity
) : (RedirectionController.RedirectionRequest) -> Unit {

    /**
     * Every request goes straight to RedirectionController, with this activity as the context.
     */
    override fun invoke(redirectionRequest: RedirectionController.RedirectionRequest) {
        RedirectionController.redirect(activity, redirectionRequest)
    }
}
