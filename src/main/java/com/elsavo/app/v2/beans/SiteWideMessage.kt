/*
 * Holds a site-wide message and an int flag for order placement, both read by Gson from the JSON
 * keys shown, and passes them between components as a Parcelable. The message is written as a
 * nullable string, and the flag is written as a presence int followed by its value; both are read
 * back in that order. Equality, hash code and text form all use both fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SiteWideMessage(
    @SerializedName("Message") private val message: String?,
    @SerializedName("IsOrderPlacementEnabled") private val isOrderPlacementEnabled: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A null flag writes just 0; a flag of 1 writes 1, 1.
        if (isOrderPlacementEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isOrderPlacementEnabled)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SiteWideMessage) {
            return false
        }

        if (message != other.message) {
            return false
        }

        if (isOrderPlacementEnabled != other.isOrderPlacementEnabled) {
            return false
        }

        return true
    }

    /**
     * Computes 31 * message hash + flag hash, using 0 for null, so objects that compare equal also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (isOrderPlacementEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SiteWideMessage(message=$message, isOrderPlacedmentEnabled=$isOrderPlacementEnabled)"
    }

    companion object CREATOR : Parcelable.Creator<SiteWideMessage> {
        override fun createFromParcel(parcel: Parcel): SiteWideMessage {
            return SiteWideMessage(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<SiteWideMessage?> {
            return arrayOfNulls(size)
        }
    }
}
