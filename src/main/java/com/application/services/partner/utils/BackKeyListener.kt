/*
 * Sends the back key to the WebView's own history: on key-down it goes back a page and consumes
 * the event, otherwise passes it on.
 */
package com.application.services.partner.utils

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

internal class BackKeyListener(private val webView: WebView) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if(event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }
}
