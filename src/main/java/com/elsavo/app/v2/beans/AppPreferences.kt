package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

/** The user's supplies preferences as the sign-in answer gives them (nothing here reads them yet). */
class AppPreferences : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppPreferences> {
        override fun createFromParcel(parcel: Parcel): AppPreferences = AppPreferences()

        override fun newArray(size: Int): Array<AppPreferences?> = arrayOfNulls(size)
    }
}
