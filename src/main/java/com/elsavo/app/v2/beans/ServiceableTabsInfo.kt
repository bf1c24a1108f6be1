package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

/** The tabs the supplies home shows the user (as the sign-in answer gives them; nothing here reads them yet). */
class ServiceableTabsInfo : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceableTabsInfo> {
        override fun createFromParcel(parcel: Parcel): ServiceableTabsInfo = ServiceableTabsInfo()

        override fun newArray(size: Int): Array<ServiceableTabsInfo?> = arrayOfNulls(size)
    }
}
