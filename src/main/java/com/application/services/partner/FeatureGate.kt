package com.application.services.partner

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.network.oauth.RenewTokenHelper
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.logException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** App-wide state the screens and jobs consult: whether the app is in the background (AppLifecycleObserver keeps it). */
object FeatureGate {
    /** The countries a phone number may be from, as the server lists them; a failed call gives a failure. */
    suspend fun getCountries(): Result<List<com.application.services.partner.data.model.login.Country>> = runCatching {
        com.zomato.commons.network.retrofit.RetrofitHelper
            .createService(com.application.services.partner.network.CountriesAPI::class.java, "Zomato-Android-Merchant")
            .getCountries().countries.orEmpty()
    }

    @Volatile
    var isInBackground = true

    /** Whether a user is signed in, the state the app's screens and background jobs run in. */
    fun isEnabled(): Boolean = AppPreferences.getPreferenceString("access_token").isNotEmpty()

    /** Renews the session's access token in the background, while the screen lives. */
    fun refreshSession(activity: androidx.fragment.app.FragmentActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            runCatching { RenewTokenHelper.renewToken() }.onFailure { "FeatureGate".logException(it, "token renewal failed") }
        }
    }
}
