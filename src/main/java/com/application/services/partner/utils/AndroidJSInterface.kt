/*
 * Each @JavascriptInterface method below returns to the page at once and queues the matching
 * Callback method. So nothing is sent back to JavaScript, and callbacks run in the order they were
 * posted.
 */
package com.application.services.partner.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The "Android" object a page's JavaScript calls. The page calls in on a background thread, so each call is
 * handed to [callback] on the main thread.
 */
class AndroidJSInterface(val callback: Callback) {

    interface Callback {
        fun onShareText(text: String)
        fun onTextReceived(text: String)
        fun onOpenUrl(text: String?)
        fun onSecureFlagChanged(text: String?)
        fun onPageReady(text: String?)
        fun onDeepLink(uri: Uri?)
        fun onToggleRotation()
        fun onClose()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs the lambda with Callback as its receiver, so each bridge method names only the callback
     * method and its arguments.
     */
    private fun post(action: Callback.() -> Unit) {
        mainHandler.post { callback.action() }
    }

    @JavascriptInterface
    fun shareText(text: String) = post { onShareText(text) }

    @JavascriptInterface
    fun sendText(text: String) = post { onTextReceived(text) }

    @JavascriptInterface
    fun openUrl(url: String?) = post { onOpenUrl(url) }

    @JavascriptInterface
    fun setSecureFlag(secure: String?) = post { onSecureFlagChanged(secure) }

    @JavascriptInterface
    fun pageReady(productName: String?) = post { onPageReady(productName) }

    /**
     * The string is parsed only when it is non-null; a null deeplink reaches onDeepLink as null.
     */
    @JavascriptInterface
    fun openDeeplink(deeplink: String?) = post { onDeepLink(deeplink?.let { Uri.parse(it) }) }

    @JavascriptInterface
    fun toggleRotation() = post { onToggleRotation() }

    @JavascriptInterface
    fun close() = post { onClose() }
}
