package com.application.services.partner.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A guideline or channel video from the server (its thumbnail and length as shown); carried in bundles with its holders. */
class VideoData(
    @Expose @SerializedName("thumbnail") val thumbnail: String? = null,
    @Expose @SerializedName("duration") val duration: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thumbnail)
        out.writeString(duration)
    }

    companion object CREATOR : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData = VideoData(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<VideoData?> = arrayOfNulls(size)
    }
}
