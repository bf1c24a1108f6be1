/*
 * Holds the address popup's state as LiveData that the fragment observes. handleEvent records the
 * merchant's answer. updateAddress posts the address already set in pendingAddress and reports the
 * outcome as either addressUpdated true or a retry toast. UpdateAddressPOJO is parcelled as a
 * single Gson JSON string, so it can travel in fragment arguments and be read back with its field
 * names unchanged.
 */
package com.elsavo.app.v2.locationaccuracy

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.launch

/** The address popup's state: the address waiting to be saved, whether the merchant called it accurate, the save's outcome. */
class HPLocationAddressPopupVM : ViewModel() {

    /**
     * Null until the popup copies it from its arguments; updateAddress does nothing while it is
     * null.
     */
    var pendingAddress: UpdateAddressPOJO? = null

    /** The merchant's last answer (true: accurate). */
    val isAccurate = MutableLiveData<Boolean>()

    /** True once the address is saved. */
    val addressUpdated = MutableLiveData<Boolean>()

    /**
     * Set to a retry message when the save request returns an error.
     */
    val toastData = MutableLiveData<HPToastPOJO>()

    /**
     * Each event sets the value again, so observers hear a repeated answer too.
     */
    fun handleEvent(event: LocationAccuracyEvent) {
        isAccurate.value = event.show
    }

    /** Sends [pendingAddress] to the server. */
    fun updateAddress() {
        // No address means no request is sent and no LiveData changes.
        val address = pendingAddress ?: return
        // The launch belongs to viewModelScope, so a save still in flight is cancelled when the
        // model is cleared.
        viewModelScope.launch {
            // A new repository is made for each call; only the error half of the result is used.
            val (_, error) = BaseHPRepository(viewModelScope).postRequest(NetworkConstants.BaseUrlConstants.UPDATE_ADDRESS_URL, body = address)
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            if (error == null) addressUpdated.value = true else toastData.value = HPToastPOJO("Please retry")
        }
    }

    /** An outlet address as the address update sends it. */
    data class UpdateAddressPOJO(
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null,
        @SerializedName("addressId") val addressId: Int? = null,
        @SerializedName("locationId") val locationId: String? = null,
        @SerializedName("addressType") val addressType: String? = null,
        @SerializedName("addressLine1") val addressLine1: String? = null,
        @SerializedName("addressLine2") val addressLine2: String? = null,
        @SerializedName("stateId") val stateId: Int? = null,
        @SerializedName("cityId") val cityId: Int? = null,
        @SerializedName("areaId") val areaId: Int? = null,
        @SerializedName("action") val action: String? = null,
    ) : Parcelable {
        // Parcelled as its JSON, like the module's beans.
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(gson().toJson(this))

        /**
         * The parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Android looks the creator up under the name CREATOR, which this companion's name
         * provides.
         */
        companion object CREATOR : Parcelable.Creator<UpdateAddressPOJO> {
            /**
             * Reuses the shared GsonHolder instance, or creates a plain Gson and stores it there
             * for later calls.
             */
            private fun gson(): Gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }

            /**
             * Reads back the string that writeToParcel wrote, with the same Gson.
             */
            override fun createFromParcel(parcel: Parcel): UpdateAddressPOJO =
                gson().fromJson(parcel.readString(), UpdateAddressPOJO::class.java)

            /**
             * Used when arrays of this type are unparcelled.
             */
            override fun newArray(size: Int): Array<UpdateAddressPOJO?> = arrayOfNulls(size)
        }
    }
}
