package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.application.services.partner.utils.GsonProvider

/**
 * What a server call to action does: its type (a screen or an action the module knows), the data the screen or
 * action takes, its extras and its tracking data (both as the server sent them); a link's url, image and button.
 */
data class CTAAction(
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val data: JsonElement? = null,
    @SerializedName("tracking_data") val trackingData: JsonElement? = null,
    @SerializedName("extras") val extras: JsonElement? = null,
    /** A link's address, image and button (a shared link's action), handed on as a common link. */
    @SerializedName("url") val url: String? = null,
    @SerializedName("image_url") val imageUrl: JsonElement? = null,
    @SerializedName("button_text") val buttonText: JsonElement? = null,
    @SerializedName("meta") val meta: JsonElement? = null,
) : Parcelable {
    // Parcelled as its JSON, like the module's beans.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CTAAction> {
        override fun createFromParcel(parcel: Parcel): CTAAction = GsonProvider.getGson().fromJson(parcel.readString(), CTAAction::class.java)

        override fun newArray(size: Int): Array<CTAAction?> = arrayOfNulls(size)
    }
}
