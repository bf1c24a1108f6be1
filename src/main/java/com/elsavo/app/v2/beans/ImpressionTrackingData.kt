package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** What a rail or product reports when it is seen. */
data class ImpressionTrackingData(
    @SerializedName("ImpressionData") val impressionData: com.google.gson.JsonObject? = null,
    /** The id the listing's impressions report for the item. */
    @SerializedName("ReferenceId") val referenceId: String? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImpressionTrackingData> {
        override fun createFromParcel(parcel: Parcel): ImpressionTrackingData = GsonProvider.getGson().fromJson(parcel.readString(), ImpressionTrackingData::class.java)

        override fun newArray(size: Int): Array<ImpressionTrackingData?> = arrayOfNulls(size)
    }
}
