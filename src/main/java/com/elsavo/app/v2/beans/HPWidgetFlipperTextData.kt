/*
 * Texts a widget shows one after another, parcelled as the single JSON string Gson writes for it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** Texts shown one after another. */
data class HPWidgetFlipperTextData(
    @SerializedName("Texts") val texts: List<com.zomato.ui.atomiclib.data.text.TextData>? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetFlipperTextData> {
        /**
         * Reads back the one string writeToParcel wrote and lets Gson rebuild the object, so both
         * sides must use the same Gson setup.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetFlipperTextData = GsonProvider.getGson().fromJson(parcel.readString(), HPWidgetFlipperTextData::class.java)

        /**
         * The array's slots all start as null.
         */
        override fun newArray(size: Int): Array<HPWidgetFlipperTextData?> = arrayOfNulls(size)
    }
}
