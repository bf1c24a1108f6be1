/*
 * Holds image-upload guideline settings that Gson reads from JSON and that pass between Android
 * components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Each nullable non-string field is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.video.VideoData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Several JSON keys differ from the property names, such as page_title, photo and video.
 * showGuidelinesCount and photoUploadSizeLimit are var, so they can change after construction.
 */
class ImageGuideline(
    @Expose @SerializedName("page_title") val pageTitle: String?,
    @Expose @SerializedName("header") val header: String?,
    @Expose @SerializedName("showGuidelinesCount") var showGuidelinesCount: Int? = null,
    @Expose @SerializedName("defaultShowCount") val defaultShowCount: Int? = null,
    @Expose @SerializedName("photoUploadSizeLimit") var photoUploadSizeLimit: Float? = null,
    @Expose @SerializedName("photo") val photos: List<GuidelineImage>?,
    @Expose @SerializedName("video") val videoData: VideoData? = null,
    @Expose @SerializedName("cover_pic_constraints") val coverPicConstraints: ImageConstraints?,
    @Expose @SerializedName("logo_pic_constraints") val logoPicConstraints: ImageConstraints?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageTitle)
        out.writeString(header)
        // Each number needs a presence flag because writeInt and writeFloat take primitives. A
        // count of 5 is written as 1 then 5, and null is written as a single 0.
        if (showGuidelinesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(showGuidelinesCount!!)
        }
        if (defaultShowCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultShowCount!!)
        }
        if (photoUploadSizeLimit ==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(photoUploadSizeLimit!!)
        }
        // A list is written as flag 1, then its size, then each item in order. An empty list
        // becomes 1, 0 and reads back as an empty list, not null.
        if (photos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(photos.size)
            for (v in photos) {
                v.writeToParcel(out, flags)
            }
        }

        if (videoData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            videoData.writeToParcel(out, flags)
        }
        if (coverPicConstraints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            coverPicConstraints.writeToParcel(out, flags)
        }
        if (logoPicConstraints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            logoPicConstraints.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageGuideline> {
        /**
         * Kotlin evaluates these arguments left to right. This keeps each flag read immediately
         * before the value it guards.
         */
        override fun createFromParcel(parcel: Parcel): ImageGuideline {
            return ImageGuideline(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() ,
                if (parcel.readInt() == 0) null else parcel.readInt() ,
                if (parcel.readInt() == 0) null else parcel.readFloat() ,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<GuidelineImage>(size).apply{ repeat(size) { add(GuidelineImage.CREATOR.createFromParcel(parcel)!!) } }
                },
                if (parcel.readInt() == 0) null else VideoData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImageConstraints.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImageConstraints.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ImageGuideline?> {
            return arrayOfNulls(size)
        }
    }
}
