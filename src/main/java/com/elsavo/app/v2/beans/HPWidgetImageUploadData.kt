package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** Images the user attaches to a form. */
data class HPWidgetImageUploadData(
    @SerializedName("Images") var images: List<String>? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetImageUploadData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetImageUploadData = GsonProvider.getGson().fromJson(parcel.readString(), HPWidgetImageUploadData::class.java)

        override fun newArray(size: Int): Array<HPWidgetImageUploadData?> = arrayOfNulls(size)
    }
}
