package com.application.services.partner.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.application.services.partner.deeplinkrouter.DeepLinkRouter

/** Hands an app link to the screen that routes links. */
object DeepLinkHelper {
    fun handleDeepLink(router: DeepLinkRouter, uri: Uri) = PartnerUtils.navigateToDeepLink(router, uri)

    /** Opens a link from a screen's context: through its host when that routes links, else as a view intent. */
    @JvmStatic
    fun openDeepLink(context: Context, url: String, bundle: Bundle?) {
        val uri = Uri.parse(url)
        (context as? DeepLinkRouter)?.routeDeepLink(uri, bundle)
            ?: context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply { bundle?.let { putExtras(it) } })
    }
}
