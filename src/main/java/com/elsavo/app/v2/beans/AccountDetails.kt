/*
 * Parcels the supplies account by hand. writeToParcel writes a 0/1 presence flag before each
 * nested object, then that object's fields inline. CREATOR.createFromParcel reads them back in the
 * same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The supplies account: its id (which the home's categories call names), its PAN card and its business. */
data class AccountDetails(
    @SerializedName("PanDetails") val panDetails: PanDetails? = null,
    @SerializedName("BusinessDetails") val businessDetails: BusinessDetails? = null,
    @SerializedName("AccountId") val accountId: Int? = null,
) : Parcelable {

    /** A titled value describing the business. */
    data class BusinessDetails(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Value") val value: String? = null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        /**
         * A 0 flag means null and nothing follows it. A 1 means the five PanDetails fields follow,
         * in the order the reader expects.
         */
        parcel.writeInt(if (panDetails == null) 0 else 1)
        panDetails?.run {
            parcel.writeString(number)
            parcel.writeString(legalEntityName)
            // writeValue keeps a null Boolean, and readValue(null) brings it back as null.
            parcel.writeValue(isVerified)
            parcel.writeString(verifiedIconUrl)
            parcel.writeString(errorMessage)
        }
        parcel.writeInt(if (businessDetails == null) 0 else 1)
        businessDetails?.run {
            parcel.writeString(title)
            parcel.writeString(value)
        }
        /**
         * A null id survives too; for example, 42 reads back as Int 42.
         */
        parcel.writeValue(accountId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountDetails> {
        /**
         * Arguments are read left to right, matching the write order: Pan flag and fields,
         * business flag and fields, then the id.
         */
        override fun createFromParcel(parcel: Parcel): AccountDetails = AccountDetails(
            if (parcel.readInt() == 0) null else PanDetails(
                parcel.readString(), parcel.readString(), parcel.readValue(null) as Boolean?,
                parcel.readString(), parcel.readString()
            ),
            if (parcel.readInt() == 0) null else BusinessDetails(parcel.readString(), parcel.readString()),
            parcel.readValue(null) as Int?,
        )

        override fun newArray(size: Int): Array<AccountDetails?> = arrayOfNulls(size)
    }
}
