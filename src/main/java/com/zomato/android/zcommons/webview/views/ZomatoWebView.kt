package com.zomato.android.zcommons.webview.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.utils.UrlValidator
import com.zomato.android.zcommons.webview.clients.ZWebViewClient
import com.zomato.android.zcommons.webview.helpers.WebViewDelegate
import com.zomato.commons.common.CommonsManager
import com.zomato.commons.network.NetworkConfigHolder

/**
 * WebView for trusted urls only. A ZWebViewClient is set by default.
 */
open class ZomatoWebView : ObservableWebView {

    @JvmField
    var webViewClient: ZWebViewClient? = null

    @JvmField
    var delegate: WebViewDelegate? = null

    /**
     * Set in every constructor before configure() runs.
     */
    @JvmField
    var headers: MutableMap<String, String>

    constructor(context: Context) : super(context) {
        headers = NetworkConfigHolder.getHeaders(AppCommunicator.communicator.getNetworkTag())
        configure()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        headers = NetworkConfigHolder.getHeaders(AppCommunicator.communicator.getNetworkTag())
        configure()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        headers = NetworkConfigHolder.getHeaders(AppCommunicator.communicator.getNetworkTag())
        configure()
    }

    /**
     * configure is called on startup.  It prepares the WebView and sets some required settings.
     */
    fun configure() {
        settings.let {
            it.javaScriptEnabled = true
            it.allowFileAccess = false
            it.domStorageEnabled = true
        }

        // configure() runs again from setWebViewDelegate. The existing client is kept and only its
        // delegate is replaced.
        if (webViewClient == null) {
            webViewClient = ZWebViewClient()
        }

        delegate?.let {
            webViewClient?.delegate = it
        }

        webViewClient?.let{
            setWebViewClient(it)
        }

        //if app can share cookies with website manually set cookie for the webview
        val type = AppCommunicator.communicator.getNetworkTag()
        // The cookie is set for the fixed https host only, and only when the current network
        // config allows sharing.
        if (NetworkConfigHolder.getNetworkConfig(type).canShareCookies) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie("https://www.acme.example/", NetworkConfigHolder.networkConfigMap[type]?.cookieName + "=" + NetworkConfigHolder.networkConfigMap[type]?.cookieValue)
        }
    }

    open fun getHeaders(): Map<String, String> {
        // Returns a copy, so callers cannot change the headers sent on load.
        return HashMap(headers)
    }

    open fun setHeaders(map: MutableMap<String, String>) {
        headers = map
    }

    open fun setWebViewDelegate(delegate: WebViewDelegate?) {
        this.delegate = delegate
        configure()
    }

    /**
     * Loads the url over https with the network config headers added.
     * @see android.webkit.WebView.loadUrl
     * @param url must be a trusted url
     * @throws IllegalArgumentException when url passed is not a trusted host
     */
    final override fun loadUrl(url: String?) {
        CommonsManager.getInstance().callbacks?.onLoadUrl()
        // The check runs before any header is merged or anything is loaded. An untrusted url
        // throws instead of loading.
        if (!UrlValidator.isTrustedUrl(url)) {
            throw IllegalArgumentException("Not a valid Acme url. Use custom Chrome tab instead!")
        }
        val headerMap = NetworkConfigHolder.getHeaders(AppCommunicator.communicator.getNetworkTag())
        // Current network config headers overwrite same-named entries set through setHeaders.
        // Other entries are kept and sent too.
        for (key in headerMap.keys) {
            headers[key] = headerMap.getValue(key)
        }
        super.loadUrl(if (url!!.startsWith("http:")) url.replaceFirst("http", "https") else url, headers)
    }

    /**
     * @see android.webkit.WebView.loadUrl
     * @param url must be a trusted url
     * @param additionalHttpHeaders ignored
     * @throws IllegalArgumentException when url passed is not a trusted host
     */
    @Deprecated(message = "Additional headers are ignored, use loadUrl(url) instead")
    final override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        // The extra headers are dropped. Only the stored headers are sent.
        loadUrl(url)
    }
}
