package com.application.services.partner.support.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * A support page's device location: the location permission (asked through the activity's result registry, so it
 * can be asked at any time) and location updates once the device's location settings allow them.
 */
class LocationHelper(private val fragment: Fragment) {

    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(fragment.requireContext())
    }

    private val locationRequest: LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).setMinUpdateIntervalMillis(1000L).build()

    fun hasLocationPermission(): Boolean = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /** Asks for the location permission: [onGranted] once either location permission is given, else [onDenied]. */
    fun requestLocationPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        val registry = fragment.requireActivity().activityResultRegistry
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register("location_permission_${System.identityHashCode(this)}",
            ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            launcher?.unregister()
            if (granted.values.any { it }) onGranted() else onDenied()
        }
        launcher.launch(PERMISSIONS)
    }

    /**
     * Starts location updates to [callback] when the location settings allow them ([onSuccess]); settings the user
     * can change are offered through [resolutionLauncher], others end in [onFailure].
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        callback: LocationCallback,
        resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        val settings = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        LocationServices.getSettingsClient(fragment.requireContext()).checkLocationSettings(settings)
            .addOnSuccessListener {
                if (!hasLocationPermission()) return@addOnSuccessListener onFailure()
                fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                onSuccess()
            }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    resolutionLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
                } else {
                    onFailure()
                }
            }
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
