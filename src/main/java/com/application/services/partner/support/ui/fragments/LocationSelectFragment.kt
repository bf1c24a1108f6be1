/*
 * Lets the user choose a spot on a Google map and return its coordinates to the screen that opened
 * it. The map starts at the "latitude"/"longitude" arguments, or else at the device's current
 * location once permission is granted. Search results and place lookups in the view model move the
 * camera. A camera-move listener keeps currentLatLng equal to the map centre. Confirm posts that
 * point under "location_details" on the activity's fragment manager and pops the back stack, while
 * the view model's locationDetails drives the title, the shimmer and the loading state.
 */
package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R as PartnerR
import com.application.services.partner.data.Coordinates
import com.application.services.partner.data.Status
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.partner.support.databinding.LocationSelectFragmentBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.tapes.tapesize.FragmentResultHandler
import com.application.services.partner.support.ui.viewmodels.LocationSelectViewModel
import com.application.services.partner.support.utils.LocationHelper
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

class LocationSelectFragment : BaseFragment(R.layout.location_select_fragment) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    var binding: LocationSelectFragmentBinding? = null
    var map: GoogleMap? = null
    /**
     * The point Confirm returns: the map centre while the user pans, or the last lookup result;
     * null until a first position is known.
     */
    private var currentLatLng: LatLng? = null

    private val locationHelper by lazy {
        LocationHelper(this)
    }

    /**
     * Needs requireContext(), so it must not be first read before the fragment is attached.
     */
    private val viewModel: LocationSelectViewModel by lazy {
        val factory = ViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, factory).get(LocationSelectViewModel::class.java)
    }

    /**
     * One-shot callback: it takes the last fix, centres the map and stores it in the view model,
     * then unregisters itself so later updates do not move the pin.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(location: LocationResult) {
            location.lastLocation?.let {
                moveCameraTo(LatLng(it.latitude, it.longitude))
                viewModel.selectedLocation.value = LatLng(it.latitude, it.longitude)
                locationHelper.fusedLocationClient.removeLocationUpdates(this)
            }
        }
    }


    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is created. A resolution dialog that ends with RESULT_OK retries the location
     * request; any other result is ignored.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                requestLocation()
            }
        }

    fun onLocationSelected(placeId: String?, coordinates: Coordinates?, placeName: String?) {
        val locationViewModel = viewModel
        // The liveData block runs only while observed, so fetchLatLng is called once the observer
        // below is active on the view lifecycle.
        val locationData = liveData {
            emit(locationViewModel.fetchLatLng(placeId, coordinates, placeName))
        }
        locationData.observe(viewLifecycleOwner) { latLng ->
            moveCameraTo(latLng)
        }
    }

    /**
     * Looks a place up ("google_place_id" by [placeId], "latlong" by [coordinates]); the pin moves to where it
     * stands, which Confirm then returns.
     */
    fun fetchLocationDetails(type: String, coordinates: Coordinates?, placeId: String?) {
        // Runs in the view's lifecycle scope and is cancelled if the view is destroyed. A null
        // result leaves the pin where it is. Because currentLatLng is set first, moveCameraTo
        // animates instead of jumping.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchLocationDetails(type, coordinates, placeId)?.let {
                currentLatLng = it
                moveCameraTo(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LocationSelectFragmentBinding.bind(view)

        binding?.toolbar?.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }

        val locationViewModel = viewModel
        // Launched in the view model's scope rather than the view's, so this collection is not
        // tied to the view lifecycle.
        locationViewModel.viewModelScope.launch {
            locationViewModel.observeLocationChanges()
        }

        (childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?)?.getMapAsync { googleMap ->
            map = googleMap
            try {
                // A style that fails to load is only logged, and the map keeps its default look.
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), OrderR.raw.map_style))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }

            // Bundle.getDouble returns 0.0 for a missing key, so both values are null only when
            // the fragment has no arguments at all.
            val latitude = arguments?.getDouble("latitude")
            val longitude = arguments?.getDouble("longitude")

            if (latitude != null && longitude != null) {
                currentLatLng = LatLng(latitude, longitude)
                // currentLatLng is already non-null here, so moveCameraTo animates to the given
                // point.
                moveCameraTo(currentLatLng)
                viewModel.selectedLocation.value = currentLatLng
                // Keeps Confirm disabled until locationDetails reports SUCCESS or ERROR.
                setLoadingState(true)
            }
            else {
                // Without permission the map stays at its default position until the user taps
                // reset.
                if (locationHelper.hasLocationPermission()) {
                    requestLocation()
                }
            }

            map?.let { currentMap ->
                currentMap.setOnCameraMoveListener {
                    // Updates on every camera movement, so Confirm always returns whatever point
                    // is under the centre of the map.
                    currentLatLng = currentMap.cameraPosition.target
                }
            }
        }

        binding?.tvLocationReset?.let {
            ViewUtils.setDebouncedClickListener(it) {
                if (locationHelper.hasLocationPermission()) {
                    requestLocation()
                } else {
                    // Asks for permission first, and on grant fetches the location; a refusal does
                    // nothing.
                    locationHelper.requestLocationPermission({ requestLocation() }, {})
                }
            }
        }

        binding?.searchLocation?.let {
            ViewUtils.setDebouncedClickListener(it) {
                val bottomSheet = SearchLocationBottomSheet()
                bottomSheet.show(childFragmentManager, "SearchLocationBottomSheet")
                // Registered on each tap. Results sent under "location_search" go to the handler
                // only while the view lifecycle is active.
                childFragmentManager.setFragmentResultListener(
                    "location_search",
                    viewLifecycleOwner,
                    FragmentResultHandler(this, 3)
                )
            }
        }

        viewModel.locationDetails.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    setLoadingState(false)
                    binding?.myLocationTextTitle?.let { ll ->
                        ViewUtils.setTextOrHide(
                            ll,
                            it.data?.data?.placeName
                        )
                    }
                    // The shimmer stays visible only while the title is hidden
                    binding?.shimmerViewContainer?.visibility =
                        if (binding?.myLocationTextTitle?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    // On success only the place name is shown; the subtitle is hidden and the icon
                    // shown.
                    binding?.myLocationTextSubTitle?.visibility = View.GONE
                    binding?.icKitchen?.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    setLoadingState(false)
                }

                Status.LOADING -> {
                    setLoadingState(true)
                }
            }
        }

        binding?.primaryButton?.let {
            ViewUtils.setDebouncedClickListener(it) {
                // The result goes to the activity's fragment manager, where the opener listens.
                // Coordinates carries nulls if no position was ever known.
                activity?.supportFragmentManager?.let {
                    it.setFragmentResult(
                        "location_details",
                        bundleOf(
                            "key_coordinates" to Coordinates(
                                currentLatLng?.latitude,
                                currentLatLng?.longitude
                            )
                        )
                    )
                }

                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    private fun requestLocation() {
        // Fixes arrive through locationCallback, and resolution prompts go through
        // intentSenderLauncher.
        locationHelper.requestLocationUpdates(
            {},
            {},
            locationCallback,
            intentSenderLauncher
        )
    }

    /**
     * A null point is ignored. The first known point jumps straight to zoom 18 and becomes
     * currentLatLng; later points animate to the same zoom. Map errors are logged, not thrown.
     */
    private fun moveCameraTo(latLng: LatLng?) {
        latLng?.let {
            try {
                if (currentLatLng == null) {
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
                    currentLatLng = latLng
                } else {
                    map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        // While loading, the button text is blanked, the progress bar is shown, the button is
        // disabled and both text lines turn the disabled colour; false restores "confirm" and the
        // primary colour.
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.primaryButton?.let {
            it.text = if (isLoading) {
                ""
            } else {
                ResourceUtils.mContext.resources.getString(PartnerR.string.confirm)
            }
            ViewUtils.setEnabled(it, !isLoading)
        }
        binding?.myLocationTextTitle?.setTextColor(
            ResourceUtils.mContext.resources.getColor(
                if (isLoading) PartnerR.color.textColorDisabled else PartnerR.color.textColorPrimary,
                ResourceUtils.mContext.theme
            )
        )
        binding?.myLocationTextSubTitle?.setTextColor(
            ResourceUtils.mContext.resources.getColor(
                if (isLoading) PartnerR.color.textColorDisabled else PartnerR.color.textColorPrimary,
                ResourceUtils.mContext.theme
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Stops pending updates so the callback cannot move a map or write to the view model after
        // the view is gone.
        locationHelper.fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object
}
