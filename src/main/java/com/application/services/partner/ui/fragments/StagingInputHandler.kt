package com.application.services.partner.ui.fragments

import android.util.Pair

import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.NetworkPreferencesInterface

import java.util.Locale

/**
 * Enables staging and stores the input, lowercased with the default locale, as the base URL;
 * "Stage-1" becomes "stage-1". It then resets the endpoint to the default, clears the cookie and
 * restarts.
 */
class StagingInputHandler(val fragment: DebugFragment) : Function1<String, Unit> {
    override operator fun invoke(input: String) {
        if (com.google.android.play.core.integrity.u.b == null) {
            com.google.android.play.core.integrity.u.b = ZomatoNetworkKitPreferences()
        }
        val networkPreferences =
            com.google.android.play.core.integrity.u.b as NetworkPreferencesInterface

        AppPreferences.storeBoolean(
            key = "staging_enabled",
            value = true
        )
        networkPreferences.setBaseUrl(input.lowercase(Locale.getDefault()))

        AppPreferences.storeString(
            key = "api_end_point",
            value = "https://api.partner.example/"
        )
        networkPreferences.setCookie(Pair("", ""))
        DebugFragment.scheduleRestart(fragment)
    }
}
