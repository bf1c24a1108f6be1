package com.zomato.android.zcommons.webview.clients

import android.webkit.WebViewClient
import com.zomato.android.zcommons.webview.helpers.WebViewDelegate

/** The kit web view's client: pages load in the view itself; [delegate] is the screen it works for. */
open class ZWebViewClient : WebViewClient() {
    @JvmField
    var delegate: WebViewDelegate? = null
}
