package com.application.services.partner.data

import android.net.Uri
import com.application.services.partner.deeplinkrouter.DeepLinkRouter

/** Hands an app link to the screen that routes links. */
object DeepLinkHelper {
    fun handleDeepLink(router: DeepLinkRouter, uri: Uri) = PartnerUtils.navigateToDeepLink(router, uri)
}
