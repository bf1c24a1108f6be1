package com.zomato.android.zcommons.webview.ui

import android.os.Handler
import android.os.Looper
import android.webkit.PermissionRequest
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.fragment.LazyStubFragment

/** A page that shows a web page; it holds the page's pending permission request until it is granted or denied. */
abstract class WebViewFragment : LazyStubFragment<ViewBinding>() {
    var permissionRequest: PermissionRequest? = null

    /** Runs the answers to the page's permission requests on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    /** The address of the page shown, once the page has one. */
    var webUrl: String? = null

    /** Shows the page at [url] (a retry loads it again). */
    abstract fun loadWebPage(url: String?)
}
