/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the device's
 * network state as the kit reports it, and how the kit tells its own hosts and pinning failures apart.
 */
package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.zomato.commons.network.CommonsContextHolder
import com.zomato.commons.network.NetworkConfigHolder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.Inet4Address
import java.net.NetworkInterface
import javax.net.ssl.SSLPeerUnverifiedException

object NetworkUtils {
    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean =
        capabilities(CommonsContextHolder.context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Whether [host] is one of the servers the kit's configurations talk to. */
    @JvmStatic
    fun isInternalHost(host: String?): Boolean {
        if (host == null) return false
        val configs = NetworkConfigHolder.networkConfigMap.values + listOfNotNull(NetworkConfigHolder.defaultConfig)
        return configs.any { it.preferences.apiEndpoint?.toHttpUrlOrNull()?.host == host }
    }

    /** Whether [e] (or one of its causes) is a certificate-pinning refusal. */
    @JvmStatic
    fun isPinningException(e: Throwable?): Boolean {
        var cause = e
        while (cause != null) {
            if (cause is SSLPeerUnverifiedException) return true
            cause = cause.cause.takeIf { it !== cause }
        }
        return false
    }

    /** Calls to hosts other than the kit's own are never pinned. */
    @JvmStatic
    fun isPinningExcluded(url: String): Boolean = !isInternalHost(url.toHttpUrlOrNull()?.host)

    /** The active network's transport: WIFI, CELLULAR, ETHERNET, OTHER, or NONE without a network. */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val capabilities = capabilities(context) ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    /** The mobile operator's name, or an empty string without one. */
    @JvmStatic
    fun getCarrierName(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()

    /** The device's first non-loopback IPv4 address, or an empty string. */
    @JvmStatic
    fun getIpAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress.orEmpty()
    } catch (e: Exception) {
        ""
    }

    /** Whether the active network is metered (METERED, UNMETERED), or NONE without a network. */
    @JvmStatic
    fun getConnectionType(context: Context): String {
        val capabilities = capabilities(context) ?: return "NONE"
        return if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) "UNMETERED" else "METERED"
    }
}
