package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** A text the server formats as HTML. */
data class HPWidgetHtmlTextData(
    @SerializedName("Html") val html: String? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetHtmlTextData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetHtmlTextData = GsonProvider.getGson().fromJson(parcel.readString(), HPWidgetHtmlTextData::class.java)

        override fun newArray(size: Int): Array<HPWidgetHtmlTextData?> = arrayOfNulls(size)
    }
}
