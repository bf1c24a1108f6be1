package com.elsavo.app.v2.checkout

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.elsavo.app.databinding.RupifiWebViewBinding

/** Hides the credit page's loading bar once the page has fully loaded. */
class RupifiWebChromeClient(private val binding: RupifiWebViewBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100) binding.progressBar.visibility = View.GONE
    }
}
