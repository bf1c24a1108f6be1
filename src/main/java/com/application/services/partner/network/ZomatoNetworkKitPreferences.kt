package com.application.services.partner.network

import android.util.Pair
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.NetworkPreferencesInterface

/**
 * The app's settings for the network kit, kept in AppPreferences. The server is the "api_end_point"
 * setting (the debug screen changes it); the staging server name and cookie come from the debug
 * screen too.
 */
class ZomatoNetworkKitPreferences : NetworkPreferencesInterface {

    companion object {
        /** The one instance the app hands the network kit; created by whoever needs it first. */
        @JvmStatic
        var instance: NetworkPreferencesInterface? = null
    }

    override fun getApiEndpoint(): String =
        AppPreferences.getPreferenceString("api_end_point", "https://api.partner.example/")

    override fun setBaseUrl(baseUrl: String) = AppPreferences.storeString("staging_base_url", baseUrl)

    override fun getAccessToken(): String = AppPreferences.getPreferenceString("access_token")

    override fun setAccessToken(accessToken: String) = AppPreferences.storeString("access_token", accessToken)

    override fun setCookie(cookie: Pair<String, String>) {
        AppPreferences.storeString("cookie_name", cookie.first)
        AppPreferences.storeString("cookie_value", cookie.second)
    }

    override fun setBasicAuthCredentials(credentials: Pair<String, String>) {
        AppPreferences.storeString("basic_auth_username", credentials.first)
        AppPreferences.storeString("basic_auth_password", credentials.second)
    }

    override fun isTestBuild(): Boolean = false

    override fun isStagingServerEnabled(): Boolean = AppPreferences.getPreferenceBoolean("staging_enabled", false)
}
