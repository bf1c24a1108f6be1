/*
 * A photo's status, editability, URL and comments, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the CREATOR must handle fields in the same
 * order, because a Parcel stores only raw values and no names. Editing either side alone misaligns
 * every later read.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhotoData(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("is_editable")
    val isEditable: Boolean?,
    @Expose
    @SerializedName("url")
    val url: String?,
    @Expose
    @SerializedName("comments")

    val comments: String?
) : Parcelable {


    /**
     * Writes in the order status, presence marker, flag value, url, comments. For example,
     * isEditable = false writes 1 then 0, while null writes a single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        // A leading 0/1 marks whether the nullable flag is present
        if (isEditable == null) out.writeInt(0) else {
            out.writeInt(1)
            // isEditable is a val, so after the null check it smart-casts to Boolean. True is
            // stored as 1 and false as 0.
            out.writeInt(if (isEditable) 1 else 0)
        }
        out.writeString(url)
        out.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoData> {
        /**
         * Argument order must match the write order. The second readInt runs only when the marker
         * is nonzero, so a null flag uses one int and url is read next.
         */
        override fun createFromParcel(parcel: Parcel): PhotoData {
            return PhotoData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()

            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<PhotoData?> {
            return arrayOfNulls(size)
        }
    }
}
