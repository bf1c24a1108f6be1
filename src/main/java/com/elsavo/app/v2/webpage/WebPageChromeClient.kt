/*
 * Hides the page's loader once the web view reports full progress; nothing in this client shows it
 * again.
 */
package com.elsavo.app.v2.webpage

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.elsavo.app.databinding.HpWebPageBinding

/** Hides the page's loader once the page has loaded. */
class WebPageChromeClient(private val binding: HpWebPageBinding) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress runs from 0 to 100, and any value below 100 leaves the loader as it is.
        if (newProgress >= 100) binding.progressLayout.visibility = View.GONE
    }
}
