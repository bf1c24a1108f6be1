/*
 * Holds an outlet's details and makes them Parcelable by hand. writeToParcel writes each field in
 * a fixed order, with a count and a flag per entry for the document list. createFromParcel reads
 * them back in that same order to rebuild the object and its nested types.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An outlet's details as its edit page shows them: name, GST number, address, an information message and its
 * documents, each verified or with a proof to verify; its id (the signed-in user's outlet, which product rails name) and
 * its address's place ([addressInfo]: the warehouse city the home's categories come from).
 */
data class OutletDetails(
    @SerializedName("OutletName") val outletName: String? = null,
    @SerializedName("GstNumber") val gstNumber: String? = null,
    @SerializedName("Address") val address: String? = null,
    @SerializedName("InfoMessage") val infoMessage: String? = null,
    @SerializedName("Documents") val documents: List<Document?>? = null,
    @SerializedName("OutletId") val outletId: String? = null,
    @SerializedName("AddressInfo") val addressInfo: AddressInfo? = null,
) : Parcelable {
    /** Where the outlet is served from: its warehouse's city. */
    data class AddressInfo(
        @SerializedName("WarehouseCityId") val warehouseCityId: Int? = null,
    )

    data class Document(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Number") val number: String? = null,
        @SerializedName("IsVerified") val isVerified: Boolean? = null,
        @SerializedName("VerifiedIconUrl") val verifiedIconUrl: String? = null,
        @SerializedName("Proof") val proof: String? = null,
    )

    /**
     * A parcel carries no field names, so each write here must have its read at the same position
     * in createFromParcel; reordering one side alone shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outletName)
        parcel.writeString(gstNumber)
        parcel.writeString(address)
        parcel.writeString(infoMessage)
        /**
         * The size comes first, with -1 for a null list so it reads back as null, while an empty
         * list writes 0 and reads back empty.
         */
        parcel.writeInt(documents?.size ?: -1)
        documents?.forEach {
            // Each entry gets a flag: 0 for a null entry, or 1 followed by its five fields. For
            // example, the list [doc, null] writes 2, then 1 and five values, then 0.
            parcel.writeInt(if (it == null) 0 else 1)
            it?.run {
                parcel.writeString(title)
                parcel.writeString(number)
                // writeValue tags the value's type, so a null Boolean survives, which writeInt
                // could not carry.
                parcel.writeValue(isVerified)
                parcel.writeString(verifiedIconUrl)
                parcel.writeString(proof)
            }
        }
        parcel.writeString(outletId)
        /**
         * Only the city id is written; the reader builds AddressInfo from it, so a null id reads
         * back as a null addressInfo.
         */
        parcel.writeValue(addressInfo?.warehouseCityId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OutletDetails> {
        override fun createFromParcel(parcel: Parcel): OutletDetails {
            val outletName = parcel.readString()
            val gstNumber = parcel.readString()
            val address = parcel.readString()
            val infoMessage = parcel.readString()
            val count = parcel.readInt()
            val documents = if (count < 0) null else List(count) {
                // Constructor arguments are read in the order the five fields were written: title,
                // number, isVerified, verifiedIconUrl, proof.
                if (parcel.readInt() == 0) null else Document(
                    parcel.readString(), parcel.readString(), parcel.readValue(null) as Boolean?,
                    parcel.readString(), parcel.readString()
                )
            }
            val outletId = parcel.readString()
            val warehouseCityId = parcel.readValue(null) as Int?
            return OutletDetails(
                outletName, gstNumber, address, infoMessage, documents, outletId,
                warehouseCityId?.let { AddressInfo(it) }
            )
        }

        override fun newArray(size: Int): Array<OutletDetails?> = arrayOfNulls(size)
    }
}
