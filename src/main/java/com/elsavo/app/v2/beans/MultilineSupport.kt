package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** How many products a rail shows before "see all". */
data class MultilineSupport(
    @SerializedName("MaxCount") val maxCount: Int? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MultilineSupport> {
        override fun createFromParcel(parcel: Parcel): MultilineSupport = GsonProvider.getGson().fromJson(parcel.readString(), MultilineSupport::class.java)

        override fun newArray(size: Int): Array<MultilineSupport?> = arrayOfNulls(size)
    }
}
