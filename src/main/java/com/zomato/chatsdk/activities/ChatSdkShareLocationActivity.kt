/*
 * Shows a map in a container built in code and lets a view model made for the intent's
 * conversation id report the location to send. fetchCurrentLocation checks location access, asks
 * for it through the launcher when told to, and moves the map once both access and the map are
 * there. The launcher's callback calls it again without asking. The observer of the view model's
 * location data ends the page with RESULT_OK on success.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.viewmodels.ChatSdkShareLocationVM

/**
 * The chat's share-location page for the conversation [KEY_CONVERSATION_ID]: a map whose centre is the point to
 * send. Once the view model has the location, the page closes with it as its result ([KEY_LOCATION]); a failed
 * one is shown as a toast.
 */
class ChatSdkShareLocationActivity : AppCompatActivity() {

    /**
     * Null until getMapAsync hands the map over, so earlier camera moves are skipped.
     */
    private var map: GoogleMap? = null
    private var viewModel: ChatSdkShareLocationVM? = null
    /**
     * Saved in onSaveInstanceState so a re-created page gives its container the same id.
     */
    private var containerId = View.NO_ID

    fun getMap(): GoogleMap? = map

    fun getViewModel(): ChatSdkShareLocationVM? = viewModel

    /** Asks for location access; once some is given, the map goes to the device's location. */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) fetchCurrentLocation(false)
        }

    /**
     * Moves the map's centre to the device's last known location. Without location access nothing moves; with
     * [askPermission] the access is asked for first.
     */
    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(askPermission: Boolean) {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either permission is enough, e.g. only coarse access granted still moves the map. With
        // neither, the method returns, asking first only when askPermission is set; the launcher's
        // callback passes false, so that call does not ask again.
        if (permissions.none { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            if (askPermission) locationPermissionLauncher.launch(permissions)
            return
        }
        // lastLocation can be null when the device has no recent fix; then the camera stays where
        // it is.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            location ?: return@addOnSuccessListener
            map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new page has no saved id, or only View.NO_ID, and takes a newly generated one.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        val conversationId = intent.getStringExtra(KEY_CONVERSATION_ID)
        // The provider keeps one view model per page across re-creation, so the factory runs only
        // the first time, with the intent's id, which may be null.
        val vm = ViewModelProvider(this, viewModelFactory {
            initializer { ChatSdkShareLocationVM(conversationId) }
        })[ChatSdkShareLocationVM::class.java]
        viewModel = vm
        vm.getLocationData().observe(this) { response ->
            when (response?.status) {
                ResponseStatus.SUCCESS -> {
                    setResult(RESULT_OK, Intent().putExtra(KEY_LOCATION, response.data))
                    finish()
                }
                ResponseStatus.LOADING, null -> Unit
                else -> response.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            }
        }
        val mapFragment = SupportMapFragment.newInstance()
        // commitNow adds the map fragment at once, before the map is requested.
        supportFragmentManager.beginTransaction().replace(container.id, mapFragment).commitNow()
        mapFragment.getMapAsync { map = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    companion object {
        const val KEY_CONVERSATION_ID = "conversation_id"
        const val KEY_LOCATION = "location"
        private const val KEY_CONTAINER_ID = "map_container_id"
    }
}
