package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** An order's refund break-up: its heading and a row per refunded item (each as the server sent it). */
data class RefundDetails(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("RefundItems") val refundItems: List<JsonObject>? = null,
) : Parcelable {
    // Parcelled as its JSON, like the module's other beans.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RefundDetails> {
        override fun createFromParcel(parcel: Parcel): RefundDetails = GsonProvider.getGson().fromJson(parcel.readString(), RefundDetails::class.java)

        override fun newArray(size: Int): Array<RefundDetails?> = arrayOfNulls(size)
    }
}
