package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Watches the credit page: when it reaches [redirectUrl] (the payment is over), the activity closes with RESULT_OK
 * and the payment's [guid], which the checkout then looks up. Every other page loads in the view.
 */
class RupifiWebViewClient(
    private val redirectUrl: String?,
    private val guid: String?,
    private val activity: Activity
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        if (redirectUrl.isNullOrBlank() || !url.startsWith(redirectUrl)) return false
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("guid", guid))
        activity.finish()
        return true
    }
}
