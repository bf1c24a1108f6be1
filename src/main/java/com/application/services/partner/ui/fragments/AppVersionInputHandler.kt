/*
 * Turns text from the app-version dialog into a stored version code and restarts the app.
 * Non-numeric input only shows a toast, while a number is saved under debug_app_version_code
 * before scheduleRestart is called.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.showToast
import com.zomato.commons.network.NetworkPreferencesInterface

class AppVersionInputHandler(val fragment: DebugFragment) : Function1<String, Unit> {
    override operator fun invoke(input: String) {
        // toIntOrNull yields null for blank, non-digit or out-of-Int-range input, such as "5.4" or
        // "abc", which takes the toast path.
        val code = input.toIntOrNull()
        if (code == null) {
            fragment.context?.run {
                showToast(
                    this,
                    fragment.getString(R.string.invalid_app_version)
                )
            }
            return
        }

        if (ZomatoNetworkKitPreferences.instance == null) {
            ZomatoNetworkKitPreferences.instance = ZomatoNetworkKitPreferences()
        }
        ZomatoNetworkKitPreferences.instance as NetworkPreferencesInterface
        AppPreferences.storeInt(code, "debug_app_version_code")
        DebugFragment.scheduleRestart(fragment)
    }
}
