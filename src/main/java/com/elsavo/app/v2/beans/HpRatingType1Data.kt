package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** A star rating the user gives. */
data class HpRatingType1Data(
    @SerializedName("Rating") var rating: Int? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HpRatingType1Data> {
        override fun createFromParcel(parcel: Parcel): HpRatingType1Data = GsonProvider.getGson().fromJson(parcel.readString(), HpRatingType1Data::class.java)

        override fun newArray(size: Int): Array<HpRatingType1Data?> = arrayOfNulls(size)
    }
}
