package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** What a banner's video reports on a tap on it ([clickParams]) and on muting or unmuting it in full screen. */
class VideoTrackingParams(
    @SerializedName("ClickParams") val clickParams: JsonObject? = null,
    @SerializedName("MuteParams") val muteParams: JsonObject? = null,
    @SerializedName("UnmuteParams") val unmuteParams: JsonObject? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoTrackingParams> {
        override fun createFromParcel(parcel: Parcel): VideoTrackingParams = GsonProvider.getGson().fromJson(parcel.readString(), VideoTrackingParams::class.java)

        override fun newArray(size: Int): Array<VideoTrackingParams?> = arrayOfNulls(size)
    }
}
