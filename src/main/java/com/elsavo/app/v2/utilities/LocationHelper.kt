package com.elsavo.app.v2.utilities

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * The supplies module's location fetch: the fused client's updates, whether location is on (false once the user
 * turns the location-settings prompt down) and the last location the updates brought.
 */
class LocationHelper(context: Context) {
    var fusedLocationClient: FusedLocationProviderClient? = LocationServices.getFusedLocationProviderClient(context)

    /** Whether the device's location is on for the fetch. */
    val locationEnabled = MutableLiveData<Boolean>()

    /** The last location the updates brought. */
    val location = MutableLiveData<Location>()

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { location.postValue(it) }
        }
    }

    companion object {
        /** The updates asked for: high accuracy, every ten seconds. */
        @JvmField
        val LOCATION_REQUEST: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
    }
}
