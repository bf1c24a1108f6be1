/*
 * Models a server click action as a data class that implements the UI kit's ClickAction, and
 * parcels it by hand. The raw data JSON crosses the parcel as text and is parsed again on read.
 * The app-side actionData field is skipped by Gson and left out of the parcel.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.tracking.TrackingData2
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.tables.TrackingTable

/**
 * A server click action: its type names what to do and data carries the raw payload for it;
 * actionData holds the payload once the app has parsed or built it.
 */
data class ClickActionData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose override val data: JsonElement? = null,
    @SerializedName("value") @Expose override val value: String? = null,
    @SerializedName("title") @Expose override val title: String? = null,
    @SerializedName("deeplink") @Expose override val deeplink: DeeplinkAction? = null,
    @SerializedName("tracking_data") @Expose override val trackingData: TrackingData2? = null,
) : ClickAction {

    /**
     * Because it sits outside the primary constructor, the data class's equals, hashCode and copy
     * ignore it, and a copy starts with null here.
     */
    @Transient
    var actionData: Any? = null

    /**
     * No tracking table is attached; the getter returns null.
     */
    override val table: TrackingTable?
        get() = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The JSON is written as its text, and a null payload stays null. For example, {"id":5}
        // goes out as that string and comes back through JsonParser as a JsonObject with the same
        // content.
        parcel.writeString(data?.toString())
        parcel.writeString(value)
        parcel.writeString(title)
        // Both are written with their class names; createFromParcel reads each one with its own
        // class's loader.
        parcel.writeParcelable(deeplink, flags)
        parcel.writeParcelable(trackingData, flags)
    }

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field Android needs.
     */
    companion object CREATOR : Parcelable.Creator<ClickActionData> {
        /**
         * Reads in the write order: type, data text, value, title, deeplink, tracking data.
         * actionData is not restored and starts null.
         */
        override fun createFromParcel(parcel: Parcel) = ClickActionData(
            parcel.readString(),
            parcel.readString()?.let { JsonParser.parseString(it) },
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(DeeplinkAction::class.java.classLoader),
            parcel.readParcelable(TrackingData2::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<ClickActionData?> = arrayOfNulls(size)
    }
}
