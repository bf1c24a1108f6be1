package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A server call an action names ("ENDPOINT"): its path, HTTP method, query and body. */
class EndPointData(
    @SerializedName("Url") val url: String? = null,
    @SerializedName("Method") val method: String? = null,
    @SerializedName("QueryParams") val queryParams: Map<String, String>? = null,
    @SerializedName("Body") var body: JsonElement? = null,
) : Parcelable {

    /** The call now sends [body]. */
    fun updateBody(body: JsonElement?) {
        this.body = body
    }

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EndPointData> {
        override fun createFromParcel(parcel: Parcel): EndPointData = GsonProvider.getGson().fromJson(parcel.readString(), EndPointData::class.java)

        override fun newArray(size: Int): Array<EndPointData?> = arrayOfNulls(size)
    }
}
