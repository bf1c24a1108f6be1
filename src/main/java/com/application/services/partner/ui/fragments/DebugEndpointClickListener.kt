/*
 * Handles the confirm button of a debug dialog that points the app at another server. The typed
 * endpoint must parse as an http or https URI whose host passes the domain check. If it does,
 * staging is switched off, the access token is emptied, the lowercased endpoint and the basic-auth
 * pair are stored, and a restart is scheduled. The dialog is dismissed whether the input is
 * accepted or rejected.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import com.application.services.partner.utils.logException
import android.content.DialogInterface
import android.text.TextUtils
import android.util.Pair
import com.application.services.partner.R
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import java.util.regex.Pattern

class DebugEndpointClickListener(
    val endPointInput: SushiTextInputField,
    val userNameInput: SushiTextInputField,
    val passwordInput: SushiTextInputField,
    val context: Context,
    val fragment: DebugFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // orEmpty turns a missing edit text or null text into "", so the checks below see an empty
        // string rather than null. Username and password are not validated and may be empty.
        val edittext_end_point = endPointInput.editText?.text?.toString().orEmpty()
        val edittext_username = userNameInput.editText?.text?.toString().orEmpty()
        val edittext_password = passwordInput.editText?.text?.toString().orEmpty()

        // An empty endpoint only shows a toast and closes the dialog; nothing is stored and no
        // restart is scheduled.
        if (edittext_end_point.length == 0) {
            ViewUtils2.showToast(context, fragment.getString(R.string.valid_server_message))
            di?.dismiss()
            return
        }

        var valid = false

        if (!TextUtils.isEmpty(edittext_end_point)) {
            try {
                // The URI constructor throws URISyntaxException on malformed text. That is caught
                // below and logged, and valid stays false, so the "not in proper format" toast is
                // shown.
                val uri = URI(edittext_end_point)
                val scheme = uri.scheme
                val domain = uri.host

                // Only http or https URIs that have a host are checked further. Any other
                // scheme, a missing host or text that fails to parse leaves valid false.
                if (scheme != null &&
                    domain != null &&
                    (scheme == "http" || scheme == "https")
                ) {

                    val domainRegex =
                        "(service.example)|(svc.example)|([A-Za-z0-9.]*\\.service.example)|([A-Z,a-z0-9.]*\\.svc.example)"

                    val pattern = Pattern.compile(domainRegex)

                    val matcher = pattern.matcher(domain)
                    // matches() needs the whole host to fit one of the listed patterns, so
                    // "api.service.example" passes but "service.example.com" does not. Any
                    // host ending in ".dev.example" is also accepted.
                    valid = matcher.matches() || domain.endsWith(".dev.example")
                }
            } catch (e: URISyntaxException) {
                "NetworkUtils".logException(e, "Error occured")
            }
        }

        if (valid) {
            // The instance is created first when missing, because the cast to
            // NetworkPreferencesInterface below would fail on null.
            if (ZomatoNetworkKitPreferences.instance == null) {
                ZomatoNetworkKitPreferences.instance = ZomatoNetworkKitPreferences()
            }
            val networkKitPreferences =
                ZomatoNetworkKitPreferences.instance as NetworkPreferencesInterface
            AppPreferences.storeBoolean("staging_enabled", false)
            networkKitPreferences.setAccessToken("")
            AppPreferences.storeString(
                "api_end_point",
                edittext_end_point.lowercase(Locale.getDefault())
            )
            networkKitPreferences.setBasicAuthCredentials(
                Pair(
                    edittext_username,
                    edittext_password
                )
            )

            // Every preference write above happens before the restart is scheduled.
            DebugFragment.scheduleRestart(fragment)
            di?.dismiss()
        } else {
            ViewUtils2.showToast(context, "Zdev Url is not in proper format")
            di?.dismiss()
        }
    }
}
