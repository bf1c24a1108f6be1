package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.Coordinates
import com.application.services.partner.data.LocationDetailsRequestData
import com.application.services.partner.data.LocationRequestData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.repo.SupportRepository
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** The location page's model: the place under the pin, looked up by place id or by point. */
class LocationSelectViewModel(private val repository: SupportRepository) : ViewModel() {

    /** The device's location once found (set by the page); each one is looked up by its point. */
    val selectedLocation = MutableStateFlow<LatLng?>(null)

    private val details = MutableLiveData<Resource<LocationDetailsRequestData>>()

    /** The last lookup: loading, the place found (its name in `data.placeName`) or why it failed. */
    val locationDetails: LiveData<Resource<LocationDetailsRequestData>> = details

    /** Looks up every location set in [selectedLocation], a newer one cancelling the lookup before it. */
    suspend fun observeLocationChanges() {
        selectedLocation.filterNotNull().collectLatest {
            fetchLocationDetails("latlong", Coordinates(it.latitude, it.longitude), null)
        }
    }

    /**
     * Looks a place up by [type] ("google_place_id" with [placeId], "latlong" with [coordinates]) and returns where
     * it stands: the place's own point, else the point asked about, else null.
     */
    suspend fun fetchLocationDetails(type: String, coordinates: Coordinates?, placeId: String?, placeName: String? = null): LatLng? {
        details.value = Resource.loading()
        val request = LocationDetailsRequestData(type, LocationRequestData(placeId, coordinates?.latitude, coordinates?.longitude, placeName))
        val found = repository.getLocationDetails(request)
            .onSuccess { details.value = Resource.success(it) }
            .onFailure { details.value = Resource.error(it.message) }
            .getOrNull()?.data
        val lat = found?.latitude ?: coordinates?.latitude
        val lng = found?.longitude ?: coordinates?.longitude
        return if (lat != null && lng != null) LatLng(lat, lng) else null
    }

    /** Where a chosen place stands: by its id when it has one, else by its point. */
    suspend fun fetchLatLng(placeId: String?, coordinates: Coordinates?, placeName: String?): LatLng? =
        fetchLocationDetails(if (placeId != null) "google_place_id" else "latlong", coordinates, placeId, placeName)
}
