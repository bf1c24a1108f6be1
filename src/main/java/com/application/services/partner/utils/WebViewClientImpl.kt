package com.application.services.partner.utils

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view client: tells the screen when a page starts, finishes or fails, and hands links that
 * are not web pages (the app's own links) to the page bridge as deep links.
 */
class WebViewClientImpl(
    private val callback: Callback,
    private val jsInterface: AndroidJSInterface? = null
) : WebViewClient() {

    interface Callback {
        fun onPageStarted(url: String?) {}
        fun onPageFinished(url: String?) {}
        fun onPageError(description: String?) {}
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = callback.onPageStarted(url)

    override fun onPageFinished(view: WebView?, url: String?) = callback.onPageFinished(url)

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) callback.onPageError(error?.description?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https" || jsInterface == null) return false
        jsInterface.callback.onDeepLink(uri)
        return true
    }
}
