/*
 * Gathers a payment options reply from JSON via Gson: Credit, Wallet, Refund, PayLater, ZPL and
 * COD entries, plus an account-blocked flag and its message. It is carried through a Parcel. Each
 * nested object is preceded by a 0/1 presence flag and written by its own writeToParcel. Reading
 * calls each type's CREATOR in the same order. A field added to the constructor must be written
 * and read at the same position, or every later read shifts.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPPaymentOptionsResponse(@SerializedName("Credit") val credit: Credit? = null,
                                    @SerializedName("Wallet") val wallet: Wallet? = null,
                                    @SerializedName("Refund") val refund: Refund? = null,
                                    @SerializedName("PayLater") val payLater: PayLater? = null,
                                    @SerializedName("PayLaterV2") val zpl: ZPL? = null,
                                    @SerializedName("COD") var cod: COD? = null,
                                    @SerializedName("IsAccountBlocked") val isAccountBlocked: Int? = null,
                                    @SerializedName("AccountBlockedMessage") val accountBlockedMessage: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A plain let runs even when credit is null, so a 0 flag is always written; the same
        // pattern repeats for the next five objects.
        credit.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            it?.writeToParcel(parcel, flags)
        }

        wallet.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            it?.writeToParcel(parcel, flags)
        }

        refund.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            it?.writeToParcel(parcel, flags)
        }

        payLater.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            it?.writeToParcel(parcel, flags)
        }

        zpl.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            it?.writeToParcel(parcel, flags)
        }

        cod.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            it?.writeToParcel(parcel, flags)
        }

        // When set, isAccountBlocked takes two ints, for example flag 1 then 0 for a value of 0.
        // When null it takes one int, 0.
        isAccountBlocked.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // writeString accepts null and readString returns it as null, so this field needs no
        // separate flag.
        parcel.writeString(accountBlockedMessage)
    }

    companion object CREATOR : Parcelable.Creator<HPPaymentOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): HPPaymentOptionsResponse {
            return HPPaymentOptionsResponse(
                    parcel.let {
                        if (it.readInt() == 0) null
                        else Credit.CREATOR.createFromParcel(it)
                    },
                    parcel.let {
                        if (it.readInt() == 0) null
                        else Wallet.CREATOR.createFromParcel(it)
                    },
                    parcel.let {
                        if (it.readInt() == 0) null
                        else Refund.CREATOR.createFromParcel(it)
                    },
                    parcel.let {
                        if (it.readInt() == 0) null
                        else PayLater.CREATOR.createFromParcel(it)
                    },
                    parcel.let {
                        if (it.readInt() == 0) null
                        else ZPL.CREATOR.createFromParcel(it)
                    },
                    parcel.let {
                        if (it.readInt() == 0) null
                        else COD.CREATOR.createFromParcel(it)
                    },
                    parcel.let {
                        // The nested readInt is the value itself, and it runs only after the flag
                        // read just before it was nonzero.
                        if (it.readInt() == 0) null
                        else it.readInt()
                    },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<HPPaymentOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
