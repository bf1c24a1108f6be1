/*
 * Reports that the description has loaded: it calls onLoaded at page finish only when the WebView
 * shows progress 100.
 */
package com.elsavo.app.v2.productdetails

import android.webkit.WebView
import android.webkit.WebViewClient

class ProductDescriptionWebViewClient(
    private val info: HPProductDetailsInteractor.ProductDescriptionInfo
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null && view.progress == 100) info.onLoaded?.invoke()
    }
}
