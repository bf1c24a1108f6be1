package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import android.net.Uri
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/** The server urls the commons kit's calls go to. */
object UrlValidator {
    /** The api server of the module registered under [commonsKitTag]: its network configuration's endpoint. */
    fun getBaseUrl(commonsKitTag: String): String =
        NetworkConfigHolder.getNetworkConfig(ClickActionHandlerRegistry.getNetworkTag(commonsKitTag)).preferences.apiEndpoint.orEmpty()

    /** The site whose pages the kit's web views show (its cookie host); its subdomains are trusted too. */
    private const val TRUSTED_DOMAIN = "acme.example"

    /**
     * Whether a kit web view may load [url]: an http(s) page of the site's domain or of a server the app's
     * network configurations talk to.
     */
    fun isTrustedUrl(url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) } ?: return false
        if (uri.scheme != "https" && uri.scheme != "http") return false
        val host = uri.host?.lowercase() ?: return false
        if (host == TRUSTED_DOMAIN || host.endsWith(".$TRUSTED_DOMAIN")) return true
        return NetworkConfigHolder.networkConfigMap.values.any {
            Uri.parse(it.preferences.apiEndpoint.orEmpty()).host?.lowercase() == host
        }
    }

    /** Margins as a snippet's layout config: dimension resource ids (0 for none) in start, top, end, bottom order. */
    fun getLayoutConfig(marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int): LayoutConfigData =
        LayoutConfigData(marginStart = marginStart, marginEnd = marginEnd, marginTop = marginTop, marginBottom = marginBottom)
}
