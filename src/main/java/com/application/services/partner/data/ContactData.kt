package com.application.services.partner.data

import android.os.Parcel
import android.os.Parcelable

/** One of the outlet's authorised contacts that an unauthorised user is pointed to (UnauthorisedData). */
class ContactData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<ContactData> {
        override fun createFromParcel(parcel: Parcel): ContactData = ContactData()

        override fun newArray(size: Int): Array<ContactData?> = arrayOfNulls(size)
    }
}
