/*
 * Observes loadingFinishedEvent. Whatever value is posted, it clears the router's task and
 * redirects home.
 */
package com.elsavo.app.deeplink

import com.elsavo.app.v2.notification.utilities.RedirectionController

class NavigateHomeAction(
    private val activity: HPDeepLinkRouterActivity
) : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        activity.finishAffinity()
        RedirectionController.redirect(activity, RedirectionController.RedirectionRequest("HOME"))
    }
}
