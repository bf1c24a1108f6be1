package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** A header card (the drawer's outlet card, a section's heading): its texts, image and button. */
data class Header(
    @SerializedName("Title") private val title: String? = null,
    @SerializedName("Subtitle") private val subtitle: String? = null,
    @SerializedName("Image") private val image: String? = null,
    @SerializedName("Cta") private val cta: CTA? = null,
) : Parcelable {

    fun getTitle(): String? = title

    fun getSubtitle(): String? = subtitle

    /** The image's url. */
    fun getImage(): String? = image

    fun getCta(): CTA? = cta

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header = GsonProvider.getGson().fromJson(parcel.readString(), Header::class.java)

        override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)
    }
}
