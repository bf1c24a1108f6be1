/*
 * Holds the text and image shown when there are no outlets, read from JSON by Gson and also passed
 * between Android components as a Parcelable. writeToParcel writes the six strings in constructor
 * order, and CREATOR reads them back by position, so adding or reordering a field needs the same
 * change in both.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NoOutletConfig(
    @SerializedName("image_url")
    @Expose
    val noOutletImg : String?,

    @SerializedName("image_footer")
    @Expose
    val imgFooterText : String?,

    @SerializedName("title")
    @Expose
    val title : String?,

    @SerializedName("subtitle")
    @Expose
    val subtitle : String?,

    @SerializedName("primary_button_title")
    @Expose
    val primaryBtnTitle : String?,

    @SerializedName("secondary_button_title")
    @Expose
    val secondaryBtnTitle : String?) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(noOutletImg)
        out.writeString(imgFooterText)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(primaryBtnTitle)
        out.writeString(secondaryBtnTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoOutletConfig> = object : Parcelable.Creator<NoOutletConfig> {
            // Reads the six strings in the order writeToParcel wrote them, so a null that was
            // written comes back as null.
            override fun createFromParcel(parcel: Parcel): NoOutletConfig {
                return NoOutletConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NoOutletConfig?> =
                arrayOfNulls<NoOutletConfig>(size)
        }
    }
}
