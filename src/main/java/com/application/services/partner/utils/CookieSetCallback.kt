/*
 * Reacts to a WebView cookie operation finishing by starting a CookieSyncAction for the given
 * fragment, WebView and URL, ignoring the received Boolean. Which path runs depends on whether the
 * network config has the staging server enabled.
 */
package com.application.services.partner.utils

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.application.services.partner.network.CookieValueCallback
import com.application.services.partner.network.NetworkSettings

internal class CookieSetCallback(
    private val fragment: Fragment,
    private val webView: WebView,
    private val webUrl: String
) : ValueCallback<Boolean?> {

    override fun onReceiveValue(value: Boolean?) {
        // On the staging server the cookie is set first, then the sync action runs

        val cookieSyncAction = CookieSyncAction(fragment, webView, webUrl)
        NetworkSettings.networkConfig.apply {
            if (this.isStagingServerEnabled()) {

                // The configured cookie name and value are joined as name=value for one fixed
                // host, and the sync action is wrapped in the CookieValueCallback handed to
                // setCookie.
                CookieManager.getInstance().setCookie(
                    "https://www.partner.example/", NetworkSettings.cookieInfo.cookieName + "=" + NetworkSettings.cookieInfo.cookieValue,
                    CookieValueCallback(cookieSyncAction)
                )

            } else {
                cookieSyncAction.invoke()
            }
        }
    }
}
