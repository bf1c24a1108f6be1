/*
 * Holds a product rail widget's data, filled by Gson from JSON keys such as "Heading" and
 * "Products", and lets Android carry it across a Parcel. writeToParcel writes the ten fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order. Any field that is
 * added, removed or moved must be changed in both places. CREATOR is what the platform calls to
 * rebuild an instance.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class HPWidgetProductRailType1Data(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("MultilineSupport")
    val multilineSupport: MultilineSupport? = null,
    @SerializedName("SeeAllCTA")
    val seeAllCTA: CTA? = null,
    @SerializedName("Source")
    val source: String? = null,
    @SerializedName("ReferenceId")
    val referenceId: String? = null,
    @SerializedName("ReferenceType")
    val referenceType: String? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("Products")
    val products: List<ProductV2>? = null
): Parcelable {
    // Nullable parcelables are prefixed with a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MultilineSupport.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(HPWidgetProductRailType1Data::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // This size is the one writeToParcel wrote right after the flag: flag 1 and then size
            // 3 give three ProductV2 entries, read one after another.
            val size = parcel.readInt()
            // The list is sized up front to the count, so filling it never has to grow it.
            ArrayList<ProductV2>(size).apply {
                repeat(size) { add(ProductV2.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(imageUrl)
        if (multilineSupport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            multilineSupport.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the object's class along with it and handles null itself, so the
        // CTA needs no presence flag; readParcelable uses this class's loader to find that class
        // again.
        parcel.writeParcelable(seeAllCTA, flags)
        parcel.writeString(source)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        // An empty list writes flag 1 and size 0, so it comes back as an empty list and stays
        // distinct from null.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that the
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetProductRailType1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetProductRailType1Data {
            return HPWidgetProductRailType1Data(parcel)
        }

        /**
         * The slots start as null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<HPWidgetProductRailType1Data?> {
            return arrayOfNulls(size)
        }
    }

}
