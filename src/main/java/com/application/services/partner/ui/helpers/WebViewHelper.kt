package com.application.services.partner.ui.helpers

import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.GsonProvider

/** Opens a web page in the app's web view screen, over the activity's container. */
object WebViewHelper {
    fun openWebView(url: String, title: String, activity: BaseActivity, containerId: Int) =
        GsonProvider.handleDeepLink(url, activity.supportFragmentManager, containerId, title)
}
