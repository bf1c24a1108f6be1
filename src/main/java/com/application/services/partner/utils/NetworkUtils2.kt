/*
 * Builds the app's User-Agent string and checks connectivity through the system
 * ConnectivityManager, using network capabilities from Android P onward and the deprecated active
 * network info on older versions.
 */
package com.application.services.partner.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.application.services.partner.MerchantApp

object NetworkUtils2 {

    /**
     * Returns the User-Agent header value in format: "MerchantApp/542 {original user agent}".
     *
     * @return The formatted User-Agent string
     */
    fun getUserAgent(): String =
        "MerchantApp/542 ${System.getProperty("http.agent")}"

    fun isNetworkConnected(): Boolean {
        return try {
            // A missing service, or one that is not a ConnectivityManager, counts as offline.
            val connectivityManager = MerchantApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                // Only the internet capability is checked, so a network that declares internet
                // access but is not validated still returns true.
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo?.isConnectedOrConnecting == true
            }
        } catch (se: SecurityException) {
            "MerchantLogger".logException(se, "Error occured")
            // A SecurityException, such as one raised when network state access is denied, is
            // logged and treated as offline.
            false
        }
    }
}
