package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/**
 * The outlet's wallet among its payment options: its balance, the recharge's lower and upper limits, the transaction
 * filters and the amounts offered for a quick recharge ([topUpRails]).
 */
data class Wallet(
    @SerializedName("Balance") val balance: Double? = null,
    @SerializedName("MinAmount") val minAmount: Double? = null,
    @SerializedName("MaxAmount") val maxAmount: Double? = null,
    @SerializedName("Filters") val filters: List<WalletFilter>? = null,
    @SerializedName("TopUpRails") val topUpRails: List<WalletTopUpRail>? = null,
) : Parcelable {
    // Parcelled as its JSON, like the module's other beans.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet = GsonProvider.getGson().fromJson(parcel.readString(), Wallet::class.java)

        override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
    }
}
