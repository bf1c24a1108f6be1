package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** Why the server refused a cart change. */
data class CartUpdateErrorData(
    @SerializedName("Message") val message: String? = null,
    /** The product offered instead of the one that could not be added. */
    @SerializedName("AlternateProductSuggestion") val alternateProductSuggestion: CartUpdateErrorData? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartUpdateErrorData> {
        override fun createFromParcel(parcel: Parcel): CartUpdateErrorData = GsonProvider.getGson().fromJson(parcel.readString(), CartUpdateErrorData::class.java)

        override fun newArray(size: Int): Array<CartUpdateErrorData?> = arrayOfNulls(size)
    }
}
