/*
 * Carries a sales lead's outlet name, phone, email and optional address between Android components
 * as a Parcelable. The parcel holds the three strings, then a marker int (0 for no address, 1
 * before the address's own fields), and CREATOR reads them back in that same order.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

data class SalesLeadInfo(
    var outletName : String? = null,
    var phoneNo : String? = null,
    var email : String? = null,
    var address: Address? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(outletName)
            writeString(phoneNo)
            writeString(email)
            // The local copy of the mutable property allows the smart cast to non-null inside the
            // else branch.
            val address = address
            if(address == null){
                writeInt(0)
            }else{
                writeInt(1)
                address.writeToParcel(out,flags)
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalesLeadInfo> {
            override fun createFromParcel(parcel: Parcel): SalesLeadInfo {
                // The reads must mirror the write order; a marker of 0 yields a null address, and
                // otherwise Address.CREATOR reads the address fields.
                return SalesLeadInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SalesLeadInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
