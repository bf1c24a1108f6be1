package com.application.services.partner.utils

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.application.services.partner.utils.WebViewUtils.loadUrlWithHeaders

/** Once the web view's cookies are set, writes them out and loads the page, while the screen is still there. */
internal class CookieSyncAction(
    private val fragment: Fragment,
    private val webView: WebView,
    private val webUrl: String
) : () -> Unit {
    override fun invoke() {
        CookieManager.getInstance().flush()
        if (fragment.isAdded && webUrl.isNotBlank()) {
            webView.loadUrlWithHeaders(webUrl)
        }
    }
}
