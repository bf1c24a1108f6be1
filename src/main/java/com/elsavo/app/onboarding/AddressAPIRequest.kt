/*
 * Describes an address for a request body. Gson serializes it under the SerializedName keys, and
 * it can also travel through a Parcel. Unlike Address, it keeps the city as a numeric cityId and
 * the state as a StateAPIRequest.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.application.services.partner.data.RemoteConfigCallbacks
import com.google.gson.annotations.SerializedName

public data class AddressAPIRequest(
    @SerializedName(value = "addressLine")
    private var addressLine: String? = null,
    @SerializedName(value = "zipCode")
    private var zipCode: String? = null,
    @SerializedName(value = "cityId")
    private var cityId: Int? = null,
    @SerializedName(value = "state")
    private var state: StateAPIRequest? = null
) : Parcelable {

    public override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.addressLine)
        parcel.writeString(this.zipCode)
        // A null cityId yields a lone 0 int. A present one yields the flag and then the int, so
        // the reader can tell the two cases apart with one readInt.
        if (this.cityId == null) {
            parcel.writeInt(0)
        } else {
            // Writes the presence marker 1 followed by the value
            this.cityId?.let { RemoteConfigCallbacks.writeIntegerToParcel(parcel, 1, it) }
        }
        if (this.state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // StateAPIRequest's writer and CREATOR must agree on their layout, since nothing
            // follows to resynchronize the stream.
            this.state?.writeToParcel(parcel, i)
        }

    }

    public override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<AddressAPIRequest> {
        public override fun createFromParcel(parcel: Parcel): AddressAPIRequest {
            // Reads in write order: two strings, then a flag and the cityId, then a flag and the
            // StateAPIRequest. For cityId 42 the stream holds 1 then 42. For null it holds only 0,
            // so the next readInt is already the state flag.
            return AddressAPIRequest(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else StateAPIRequest.CREATOR.createFromParcel(parcel)
            )
        }

        public override fun newArray(size: Int): Array<AddressAPIRequest?> {
            return arrayOfNulls(size)
        }
    }
}
