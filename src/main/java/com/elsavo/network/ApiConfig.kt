package com.elsavo.network

import com.application.services.partner.utils.AppPreferences

/**
 * The supplies module's server: the app's network-kit server setting ("api_end_point", which [ApiServiceHolder]'s
 * calls go to and the debug page switches); null while unset.
 */
object ApiConfig {
    var baseUrl: String?
        get() = AppPreferences.getPreferenceString("api_end_point").ifEmpty { null }
        set(value) = AppPreferences.storeString("api_end_point", value.orEmpty())
}
