package com.application.services.partner.data.model.video

import android.os.Parcel
import android.os.Parcelable

/** A guideline or channel video from the server; carried in bundles with its holders. */
class VideoData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData = VideoData()

        override fun newArray(size: Int): Array<VideoData?> = arrayOfNulls(size)
    }
}
