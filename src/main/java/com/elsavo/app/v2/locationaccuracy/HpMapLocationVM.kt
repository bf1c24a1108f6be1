package com.elsavo.app.v2.locationaccuracy

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The map page's state: the outlet's address as the page was opened with it ([action] says what for: a sign-up's
 * address "ADD_LOCATION_SIGN_UP", or a result for the caller), the point picked and its address, and the outcome
 * ([resultData] the page hands back, [toastData] a message).
 */
class HpMapLocationVM(application: Application) : AndroidViewModel(application) {

    var action: String? = null
    var locationId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var addressId: Int? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    var stateId: Int? = null
    var cityId: Int? = null
    var areaId: Int? = null
    var landmark: String? = null

    /** The sign-up address last sent, which a repeated tap sends again. */
    var updateAddressPojo: HPLocationAddressPopupVM.UpdateAddressPOJO? = null

    /** The address found for the point picked, and that point (latitude, longitude). */
    var selectedAddress: Address? = null
    var selectedLocation: Pair<Double, Double>? = null

    val toastData = MutableLiveData<HPToastPOJO>()
    val resultData = MutableLiveData<Bundle>()

    /** Where the page is (the point and its address line), once known. */
    val locationData = MutableLiveData<String?>()

    /** Takes the page's arguments: what it is opened for ("action") and the point to start from. */
    fun onArguments(extras: Bundle?) {
        extras ?: return
        action = extras.getString("action")
        if (extras.containsKey("intent_latitude")) latitude = extras.getDouble("intent_latitude")
        if (extras.containsKey("intent_longitude")) longitude = extras.getDouble("intent_longitude")
    }

    /** Moves the page to ([lat], [lng]) and looks its address up; [isCurrent] when it is where the device is. */
    fun updateLocation(lat: Double, lng: Double, isCurrent: Boolean) {
        latitude = lat
        longitude = lng
        selectedLocation = lat to lng
        viewModelScope.launch {
            val address = withContext(Dispatchers.IO) {
                runCatching {
                    @Suppress("DEPRECATION")
                    Geocoder(getApplication()).getFromLocation(lat, lng, 1)?.firstOrNull()
                }.getOrNull()
            }
            selectedAddress = address
            addressLine1 = address?.getAddressLine(0)
            landmark = address?.featureName
            locationData.value = addressLine1 ?: if (isCurrent) "$lat, $lng" else null
        }
    }

    /** A point picked on the search page; a result without one changes nothing. */
    fun onLocationPicked(lat: Double?, lng: Double?, isCurrent: Boolean) {
        if (lat == null || lng == null) return
        updateLocation(lat, lng, isCurrent)
    }

    /** Sends a sign-up's address; once saved the page hands the same address back. */
    fun updateAddress(address: HPLocationAddressPopupVM.UpdateAddressPOJO) {
        viewModelScope.launch {
            val (_, error) = BaseHPRepository(viewModelScope).postRequest(NetworkConstants.BaseUrlConstants.UPDATE_ADDRESS_URL, body = address)
            if (error != null) {
                toastData.value = HPToastPOJO("Please retry")
                return@launch
            }
            resultData.value = HPLocationAddressPopup.createResult(
                locationId = address.locationId,
                latitude = address.latitude ?: 0.0,
                longitude = address.longitude ?: 0.0,
                addressId = address.addressId ?: 0,
                floors = emptyList(),
                addressLine1 = address.addressLine1,
                addressLine2 = address.addressLine2,
                stateId = address.stateId ?: 0,
                cityId = address.cityId ?: 0,
                areaId = address.areaId ?: 0,
                action = address.action,
                landmark = landmark
            )
        }
    }
}
