package com.application.services.partner.network

import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.NetworkPreferencesInterface

/** The network settings the web pages share with the API calls: the server choice and the session cookie. */
object NetworkSettings {
    val networkConfig: NetworkPreferencesInterface
        get() = ZomatoNetworkKitPreferences.instance
            ?: ZomatoNetworkKitPreferences().also { ZomatoNetworkKitPreferences.instance = it }

    /** The cookie the debug screen stored for the staging server. */
    val cookieInfo: CookieInfo
        get() = CookieInfo(AppPreferences.getPreferenceString("cookie_name"), AppPreferences.getPreferenceString("cookie_value"))

    class CookieInfo(val cookieName: String, val cookieValue: String)
}
