package com.application.services.partner.deeplinkrouter

import android.net.Uri
import android.os.Bundle

/**
 * Routes an app deep link to the screen it names.
 */
interface DeepLinkRouter {
    fun routeDeepLink(uri: Uri?, bundle: Bundle?)

    fun isLoginRequired(): Boolean = true
}
