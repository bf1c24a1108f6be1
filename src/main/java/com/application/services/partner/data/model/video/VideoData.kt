package com.application.services.partner.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.uikit.utils.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A guideline or channel video from the server (its thumbnail and length as shown, its link and title); carried in bundles with its holders. */
class VideoData(
    @Expose @SerializedName("thumbnail") val thumbnail: String? = null,
    @Expose @SerializedName("duration") val duration: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
) : Parcelable {
    /** The video's preview card under [title]; a tap on it plays [url]. */
    fun toPreviewData(title: String?) = YoutubeVideoPreviewData(videoData = this, title = TextData(title), videoUrl = url)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thumbnail)
        out.writeString(duration)
        out.writeString(url)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData = VideoData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<VideoData?> = arrayOfNulls(size)
    }
}
