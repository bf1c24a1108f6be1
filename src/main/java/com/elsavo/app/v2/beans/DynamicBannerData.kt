package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** A banner the user can dismiss: its background colour, heading, subheading, picture and call to action. */
data class DynamicBannerData(
    @SerializedName("BgColor") private val bgColor: String? = null,
    @SerializedName("Heading") private val heading: String? = null,
    @SerializedName("SubHeading") private val subHeading: String? = null,
    @SerializedName("Image") private val mImage: String? = null,
    @SerializedName("Cta") private val cta: CTA? = null,
) : Parcelable {

    fun getBgColor(): String? = bgColor

    fun getHeading(): String? = heading

    fun getSubHeading(): String? = subHeading

    /** The banner's picture url. */
    fun getMImage(): String? = mImage

    fun getCta(): CTA? = cta

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DynamicBannerData> {
        override fun createFromParcel(parcel: Parcel): DynamicBannerData =
            GsonProvider.getGson().fromJson(parcel.readString(), DynamicBannerData::class.java)

        override fun newArray(size: Int): Array<DynamicBannerData?> = arrayOfNulls(size)
    }
}
