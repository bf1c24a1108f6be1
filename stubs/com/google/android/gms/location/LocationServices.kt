// Stand-in for Google Play services' fused location API (com.google.android.gms:play-services-location, not in this
// build): the calls the outlet location page makes, handed to the platform's LocationManager (the GPS or network
// provider's fixes at the request's interval) and its location switch (the settings check).
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context.applicationContext)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context.applicationContext)
}

class LocationRequest private constructor() {
    var interval: Long = 0
    var fastestInterval: Long = 0
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val manager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** Fixes from GPS for a high-accuracy request (the network provider otherwise), at the request's interval. */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val provider = if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) LocationManager.GPS_PROVIDER
        else LocationManager.NETWORK_PROVIDER
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        manager.requestLocationUpdates(provider, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

class LocationSettingsRequest private constructor(val requests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }

        fun build() = LocationSettingsRequest(requests)
    }
}

class LocationSettingsStates(val isLocationUsable: Boolean)

class LocationSettingsResponse(val locationSettingsStates: LocationSettingsStates?)

class SettingsClient internal constructor(private val context: Context) {
    /** Succeeds while the device's location is on; fails (the user is to turn it on) when it is off. */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (manager.isLocationEnabled) Tasks.forResult(LocationSettingsResponse(LocationSettingsStates(true)))
        else Tasks.forException(IllegalStateException("Location is turned off"))
    }
}
