/*
 * Mirrors a WebView's load progress, which runs from 0 to 100, on the progress bar in the binding.
 * The bar is hidden at 100 and shown for any lower value.
 */
package com.elsavo.app.onboarding

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.elsavo.app.databinding.TAndCWebViewV2Binding2

class WebLoadingChromeClient(
    private val binding: TAndCWebViewV2Binding2
): WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {

        binding.progressBar.progress = newProgress

        if (newProgress == 100) {

            // The progress value is set directly, while visibility changes are posted to the bar's
            // message queue.
            binding.progressBar.post { binding.progressBar.visibility = View.GONE }
        } else {

            binding.progressBar.post { binding.progressBar.visibility = View.VISIBLE }
        }
    }
}
