package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** A free-text box of a form. */
data class HPWidgetCommentBoxData(
    @SerializedName("Comment") var comment: String? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetCommentBoxData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetCommentBoxData = GsonProvider.getGson().fromJson(parcel.readString(), HPWidgetCommentBoxData::class.java)

        override fun newArray(size: Int): Array<HPWidgetCommentBoxData?> = arrayOfNulls(size)
    }
}
