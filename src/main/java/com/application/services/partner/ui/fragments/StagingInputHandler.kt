/*
 * Applies a staging target entered in the dialog. It sets the staging flag, stores the lowercased
 * input as the network base URL, resets the endpoint to its default and clears the cookie, then
 * schedules a restart so the app starts against the new target.
 */
package com.application.services.partner.ui.fragments

import android.util.Pair

import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.NetworkPreferencesInterface

import java.util.Locale

class StagingInputHandler(val fragment: DebugFragment) : Function1<String, Unit> {
    override operator fun invoke(input: String) {
        if (ZomatoNetworkKitPreferences.instance == null) {
            ZomatoNetworkKitPreferences.instance = ZomatoNetworkKitPreferences()
        }
        val networkPreferences =
            ZomatoNetworkKitPreferences.instance as NetworkPreferencesInterface

        AppPreferences.storeBoolean(
            key = "staging_enabled",
            value = true
        )
        // Lowercasing uses the device locale, so "Dev-1" becomes "dev-1"; empty input is stored as
        // an empty base URL.
        networkPreferences.setBaseUrl(input.lowercase(Locale.getDefault()))

        AppPreferences.storeString(
            key = "api_end_point",
            value = "https://api.partner.example/"
        )
        networkPreferences.setCookie(Pair("", ""))
        DebugFragment.scheduleRestart(fragment)
    }
}
