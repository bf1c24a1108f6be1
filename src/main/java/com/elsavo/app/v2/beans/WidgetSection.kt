package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** One section of a server-built page: its widget type and data, its layout variant and title. */
data class WidgetSection(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("WidgetType") val widgetType: String? = null,
    @SerializedName("Type") val type: Int? = null,
    @SerializedName("Data") val data: com.google.gson.JsonElement? = null,
    @SerializedName("Header") val header: Header? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WidgetSection> {
        override fun createFromParcel(parcel: Parcel): WidgetSection = GsonProvider.getGson().fromJson(parcel.readString(), WidgetSection::class.java)

        override fun newArray(size: Int): Array<WidgetSection?> = arrayOfNulls(size)
    }
}
