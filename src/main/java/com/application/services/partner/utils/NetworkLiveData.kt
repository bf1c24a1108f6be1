/*
 * App-wide LiveEvent of connectivity: true when a network becomes available, false when one is
 * lost or none is found. The ConnectivityManager callback is registered when the LiveData gains
 * active observers and unregistered when it goes inactive. isCallbackRegistered records whether
 * registration succeeded, so onInactive unregisters only a registered callback.
 */
package com.application.services.partner.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.application.services.partner.MerchantApp

object NetworkLiveData: LiveEvent<Boolean>() {

    private val networkRequest by lazy {
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
    }

    private var isCallbackRegistered = false

    private val networkCallback = object: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // postValue is used because these callbacks are not delivered on the main thread.
            NetworkLiveData.postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            NetworkLiveData.postValue(false)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            NetworkLiveData.postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        (MerchantApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let {
            try {
                // From API 24 the system default network is tracked; older versions fall back to
                // any network with internet capability.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                it.registerDefaultNetworkCallback(networkCallback)
                else it.registerNetworkCallback(networkRequest, networkCallback)
                // Set only after registration succeeds; a thrown error leaves it false, so
                // onInactive skips unregistering.
                isCallbackRegistered = true
            } catch (e: Throwable) { }
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (isCallbackRegistered) {
            isCallbackRegistered = false
            (MerchantApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(networkCallback)
        }
    }
}
