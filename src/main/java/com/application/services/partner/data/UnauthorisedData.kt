/*
 * Carries support info, a title, a subtitle, a flag for available authorised contacts and a
 * contact list, filled by Gson and passed as a Parcelable. writeToParcel and the parcel
 * constructor must handle the fields in the same order. Each nullable object, boolean or list is
 * preceded by an int presence flag, while the two strings rely on the parcel's own null handling.
 */
package com.application.services.partner.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnauthorisedData(
        @SerializedName("support_info") @Expose var supportInfo: SupportInfo?,
        @SerializedName("title") @Expose var title: String?,
        @SerializedName("subtitle") @Expose var subtitle: String?,
        @SerializedName("available_authorised_contacts") @Expose var contactsAvailable: Boolean?,
        @SerializedName("contact_data") @Expose var listOfContacts: List<ContactData>?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else SupportInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else {
                // A present list is stored as a count followed by that many ContactData entries,
                // so an empty list reads back as an empty ArrayList, not null.
                val size = parcel.readInt()
                ArrayList<ContactData>(size).apply {
                    repeat(size) { add(ContactData.CREATOR.createFromParcel(parcel)) }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var is copied to a local so the null check smart-casts for the write below.
        val info = supportInfo
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields are written inline with no extra marker, so the reader calls
            // SupportInfo's creator directly after the flag.
            info.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        val available = contactsAvailable
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false writes 1 then 0, which reads back as false, not null.
            parcel.writeInt(if (available) 1 else 0)
        }
        val contacts = listOfContacts
        if (contacts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the entries so the constructor knows how many items to read.
            parcel.writeInt(contacts.size)
            for (contact in contacts) {
                contact.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnauthorisedData> {
        override fun createFromParcel(parcel: Parcel): UnauthorisedData {
            return UnauthorisedData(parcel)
        }

        override fun newArray(size: Int): Array<UnauthorisedData?> {
            return arrayOfNulls(size)
        }
    }
}
