package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** One page of a product's image pager: an image or a video ([type]) at [url]; a video's tracking (JSON name guessed). */
data class ProductMedia(
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("VideoTrackingParams") val videoTrackingParams: MediaTrackingParams? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductMedia> {
        override fun createFromParcel(parcel: Parcel): ProductMedia =
            GsonProvider.getGson().fromJson(parcel.readString(), ProductMedia::class.java)

        override fun newArray(size: Int): Array<ProductMedia?> = arrayOfNulls(size)
    }
}

/** What a product page's video reports when it is muted ([muteTrackingData]) or unmuted (JSON names guessed). */
class MediaTrackingParams(
    @SerializedName("MuteTrackingData") val muteTrackingData: JsonObject? = null,
    @SerializedName("UnmuteTrackingData") val unmuteTrackingData: JsonObject? = null,
)
