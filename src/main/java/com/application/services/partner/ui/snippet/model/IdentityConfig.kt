package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Identifies a selectable server item: its key and value, and the request parameter it sets
 * (paramKey=paramValue) and the ones it drops when picked.
 */
data class IdentityConfig(
    @SerializedName("key") @Expose val key: String? = null,
    @SerializedName("value") @Expose val value: String? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("hash") @Expose val hash: String? = null,
    @SerializedName("param_key") @Expose val paramKey: String? = null,
    @SerializedName("param_value") @Expose val paramValue: String? = null,
    @SerializedName("params_to_remove") @Expose val paramsToRemove: List<String>? = null,
) : Parcelable {

    /** The kind of item this identifies. */
    @SerializedName("type") @Expose var type: String? = null

    /** The filter keys a picked item's value replaces. */
    @SerializedName("identifiers") @Expose var identifiers: List<String>? = null

    /** The date a date filter row picked, in the app's date format. */
    var date: String? = null

    /** What picking this item sends: its key to its value (as a filter row's identity does). */
    fun toSelectionParam(): Pair<String, String> = key.orEmpty() to value.orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(id)
        parcel.writeString(hash)
        parcel.writeString(paramKey)
        parcel.writeString(paramValue)
        parcel.writeStringList(paramsToRemove)
        parcel.writeString(type)
        parcel.writeStringList(identifiers)
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<IdentityConfig> {
        override fun createFromParcel(parcel: Parcel) = IdentityConfig(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
        ).apply {
            type = parcel.readString()
            identifiers = parcel.createStringArrayList()
            date = parcel.readString()
        }

        override fun newArray(size: Int): Array<IdentityConfig?> = arrayOfNulls(size)
    }
}
