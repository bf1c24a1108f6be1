package com.application.services.partner.utils

import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.application.services.partner.MerchantApp
import com.application.services.uikit.utils.ViewUtils2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Utility class exposing functional extensions of [Fragment] / [WebView].
 *
 */
object WebViewUtils {

    private val trustedHosts: List<String> = listOf("merchant.example", "www.merchant.example", "business.merchant.example")

    private val communicatorLazy: Lazy<MerchantAppNetworkCommunicator> = lazy { MerchantAppNetworkCommunicator() }

    /**
     *  Set up WebView settings required for our current use-cases, such as enabling wide viewport, enabling zoom controls, etc.
     *  It also sets up web-view with the ready to use web-chrome / web-view client given as arguments.
     *
     * @param url The URL used for the cookie reset callback and the dark mode check
     * @param view WebView to be setup
     * @param webChromeClientImpl WebChromeClient implementation
     * @param webViewClientImpl WebViewClient implementation
     * @param ajsi JavaScript interface exposed to pages as "Android"
     */

    fun setUpWebView(
        fragment: Fragment,
        url: String?,
        view: WebView?,
        webChromeClientImpl: FileChooserChromeClient,
        webViewClientImpl: WebViewClientImpl,
        ajsi: AndroidJSInterface?
    ) {

        view ?: return

        if (DebugUtils.isDebugBuild()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        ajsi?.let {
            view.addJavascriptInterface(it, "Android")
        }

        view.apply {

            visibility = View.VISIBLE

            webViewClient = webViewClientImpl

            webChromeClient = webChromeClientImpl

            settings.apply {
                javaScriptEnabled = true

                allowFileAccess = true

                domStorageEnabled = true

                allowContentAccess = true

                useWideViewPort = true

                loadWithOverviewMode = true

                builtInZoomControls = true

                displayZoomControls = false
            }

            CookieManager.getInstance().removeAllCookies(CookieSetCallback(fragment, view, url.orEmpty()))

            setOnKeyListener(BackKeyListener(view))

            setDownloadListener(DownloadStartListener(fragment))

            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)){
                if (ViewUtils2.isDarkMode(MerchantApp.getInstance()) && url?.contains("enforce_dark_mode=true") == true) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                }
            }
        }
    }


    /**
     * Loads [webUrl] in this WebView, adding the dark mode query parameter when enabled and, for the trusted hosts,
     * a res_id query parameter when missing plus the request headers.
     *
     * @param webUrl URL which needs to be loaded in WebView.
     */

    fun WebView.loadUrlWithHeaders(webUrl: String) {

        val preUrl = UriUtils.parseUri(webUrl)

        var withUri: Uri.Builder = preUrl.buildUpon()

        if (preUrl == Uri.EMPTY) return


        try {
            if (FirebaseRemoteConfig.getInstance().getBoolean("is_dark_mode_query_param_enabled") && ViewUtils2.isDarkMode(
                    MerchantApp.getInstance()
                )) {
                withUri.appendQueryParameter("uiMode", "dark")
            }
        }
        catch (e: Exception) {
            "MerchantLogger".logException(e, "Error occured")
        }

        val headerMap = if (trustedHosts.contains(preUrl.host)) {

            val existingResId = preUrl.getQueryParameter("res_id")

            if (existingResId.isNullOrBlank()) {

                val newResId = AppPreferences.getResId()

                val builder = withUri.build()

                // Rebuild the Uri from scheme, authority, path and fragment
                val manualBuilder = Uri.Builder()
                    .scheme(builder.scheme)
                    .encodedAuthority(builder.encodedAuthority)
                    .path(builder.path)
                    .encodedFragment(builder.encodedFragment)

                // Re-add all query parameters except res_id
                builder.queryParameterNames.filterNot { it == "res_id" }.forEach { key ->
                    builder.getQueryParameters(key).forEach { value ->
                        manualBuilder.appendQueryParameter(key, value)
                    }
                }

                manualBuilder.appendQueryParameter("res_id", newResId)
                withUri = manualBuilder
            }
            val newHeaders = communicatorLazy.value.getHeaders()

            val headersToAdd = mapOf(
                "zat" to AppPreferences.getPreferenceString("z_access_token", ""),
                "cid" to FirebaseRemoteConfig.getInstance().getString("merchant_app_web_view_client_id")
            )
            newHeaders.putAll(headersToAdd)
            newHeaders
        } else {
            emptyMap()
        }

        val newUrl = withUri.build().toString()
        this.loadUrl(newUrl, headerMap)
    }

}
