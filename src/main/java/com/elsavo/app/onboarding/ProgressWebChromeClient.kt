/*
 * Mirrors a WebView's loading progress onto the binding's progress bar, hiding the bar once
 * progress reaches 100 and showing it otherwise.
 */
package com.elsavo.app.onboarding

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.elsavo.app.databinding.TAndCWebViewV2Binding2

internal class ProgressWebChromeClient(private val binding: TAndCWebViewV2Binding2): WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        binding.progressBar.run {
            setProgress(progress)
            if (progress == 100) {
                // hide and show are posted to the bar rather than called directly, and any value
                // below 100, including 0, shows the bar again.
                post { hide() }
            } else {
                post { show() }
            }
        }
    }
}
