package com.zomato.chatsdk.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The chat's share-location page: finds where the user is ([currentLocation]) so it can be sent in the chat. */
class ChatSdkShareLocationActivity : AppCompatActivity() {

    /** The device's latest known position; null until one is found. */
    var currentLocation: Location? = null
        private set

    /**
     * Reads the device's latest known position from its enabled providers. Without the location permission
     * nothing is read; [askPermission] then asks the user for it.
     */
    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(askPermission: Boolean) {
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) {
            if (askPermission) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    REQUEST_LOCATION
                )
            }
            return
        }
        val manager = getSystemService(LocationManager::class.java) ?: return
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { currentLocation = it }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            fetchCurrentLocation(false)
        }
    }

    private companion object {
        const val REQUEST_LOCATION = 101
    }
}
