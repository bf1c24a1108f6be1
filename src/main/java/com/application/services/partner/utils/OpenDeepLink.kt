package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.deeplinkrouter.DeepLinkRouter

/**
 * Opens an app link from a screen: a screen that routes links (the home) takes it with the bundle;
 * from any other the app's launcher is started on it, as a link from outside would be. A blank
 * link opens nothing.
 */
fun openDeepLink(context: Context, link: String?, bundle: Bundle?) {
    if (link.isNullOrBlank()) return
    val uri = UriUtils.parseUri(link)
    val router = context as? DeepLinkRouter
    if (router != null) {
        PartnerUtils.navigateToDeepLink(router, uri, bundle)
        return
    }
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    context.startActivity(launch.setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
