/*
 * Once the stub layout inflates, the fragment finds its web view, gives it a
 * PermissionWebChromeClient built with this fragment, and loads the "url" argument; the grant and
 * deny methods answer the permissionRequest held by the base page.
 */
package com.zomato.android.zcommons.webview.ui

import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.android.zcommons.webview.views.ZomatoWebView

/** Shows the "url" argument's page, with the app's headers, and answers its microphone requests. */
class ZPLWebFragment : WebViewFragment() {

    private var webView: ZomatoWebView? = null

    override fun getStubLayoutId(): Int = R.layout.fragment_zpl_web

    /**
     * The binding is only the stub's root view; the web view is looked up by id instead.
     */
    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.web_view)
        webView?.webChromeClient = PermissionWebChromeClient(this)
        webUrl = arguments?.getString("url")
        loadWebPage(webUrl)
    }

    override fun loadWebPage(url: String?) {
        // A null or empty url loads nothing, and before the stub inflates webView is null, so the
        // call does nothing.
        url?.takeIf { it.isNotEmpty() }?.let { webView?.loadUrl(it) }
    }

    fun grantAudioPermission() {
        // Grants audio capture alone, whatever the request asked for; without a pending request
        // nothing happens.
        permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
    }

    fun denyAudioPermission() {
        permissionRequest?.deny()
    }
}
