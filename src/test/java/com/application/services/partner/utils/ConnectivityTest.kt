/*
 * Checks how the app reads the network through Robolectric's shadow of the connectivity manager.
 * NetworkLiveData registers its own network callback only while it has an observer, and it turns
 * onLost and onAvailable into false and true. NetworkUtils2.isNetworkConnected answers from the
 * active network and its capabilities.
 */
package com.application.services.partner.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Observer
import com.application.services.partner.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app's view of the network: the live state screens observe, and the connected check before a call. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    private val manager = AppLauncher.app.getSystemService(ConnectivityManager::class.java)

    @Test
    fun networkStateFollowsTheSystemOnlyWhileObserved() {
        // Snapshot of the callbacks already registered. The set difference taken after observing
        // then isolates the one NetworkLiveData adds, and single() fails if it adds none or more
        // than one.
        val before = shadowOf(manager).networkCallbacks.toSet()
        val seen = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { seen += it }
        NetworkLiveData.observeForever(observer)
        val callback = (shadowOf(manager).networkCallbacks - before).single()
        seen.clear() // a state another screen's run left is handed on first; only the changes count here

        val network = manager.activeNetwork!!
        callback.onLost(network)
        // Callback results reach the observer through the main looper. Idling after each event
        // delivers it before the next, so seen holds false and then true, in that order.
        shadowOf(Looper.getMainLooper()).idle()
        callback.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), seen)

        NetworkLiveData.removeObserver(observer)
        // Removing the last observer must unregister the callback, leaving exactly the callbacks
        // that were there before.
        assertEquals(before, shadowOf(manager).networkCallbacks.toSet())
    }

    @Test
    fun connectedOnlyWithAnInternetCapableNetwork() {
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The active network gets capabilities without NET_CAPABILITY_INTERNET, so a network
        // exists but must not count as connected.
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        assertFalse(NetworkUtils2.isNetworkConnected())

        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        assertTrue(NetworkUtils2.isNetworkConnected())

        // With no active network info the check must report false, even though the capabilities
        // still include internet.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(NetworkUtils2.isNetworkConnected())
    }
}
