package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What the supplies home shows the signed-in user, as the sign-in answer gives it: whether the module serves the
 * outlet ("SERVICEABLE", "SEMI_SERVICEABLE" or "UNSERVICEABLE") and the home's tabs in order (names guessed).
 */
class ServiceableTabsInfo(
    @SerializedName("serviceability") val serviceability: String? = null,
    @SerializedName("tabs") val tabs: List<Tab>? = null,
) : Parcelable {

    /** A tab of the home: its page's type ("HOME", ...) and its title. */
    class Tab(@SerializedName("type") val type: String? = null, @SerializedName("title") val title: String? = null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceability)
        parcel.writeInt(tabs?.size ?: -1)
        tabs?.forEach {
            parcel.writeString(it.type)
            parcel.writeString(it.title)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceableTabsInfo> {
        override fun createFromParcel(parcel: Parcel): ServiceableTabsInfo {
            val serviceability = parcel.readString()
            val count = parcel.readInt()
            val tabs = if (count < 0) null else List(count) { Tab(parcel.readString(), parcel.readString()) }
            return ServiceableTabsInfo(serviceability, tabs)
        }

        override fun newArray(size: Int): Array<ServiceableTabsInfo?> = arrayOfNulls(size)
    }
}
