package com.elsavo.app.v2.locationaccuracy

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A location page's permission ask and fix: [permissionLauncher] asks for location access; once granted, the
 * device's last known fix goes to [onLocation] (latitude, longitude; nulls when there is none, or access is refused).
 * Made while [activity] is being created.
 */
class LocationUtility(
    private val activity: ComponentActivity,
    private val onLocation: (Double?, Double?) -> Unit,
) {
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            val fix = if (grants.values.any { it }) lastLatitudeLongitude() else null
            onLocation.invoke(fix?.first, fix?.second)
        }

    @SuppressLint("MissingPermission")
    private fun lastLatitudeLongitude(): Pair<Double, Double>? {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val location = runCatching {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull() ?: return null
        return location.latitude to location.longitude
    }
}
