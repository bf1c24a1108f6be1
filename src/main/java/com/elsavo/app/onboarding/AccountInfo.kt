/*
 * Groups an organization name with optional PAN, GSTIN and FSSAI records and parcels them as one
 * unit. Each nested record is preceded by an int flag, 0 for null or 1 for present, which tells
 * the reader whether that record's strings follow.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

public data class AccountInfo(
    var organizationName: String? = null,
    var accountPAN: AccountPAN? = null,
    var accountGSTIN: AccountGSTIN? = null,
    var accountFSSAI: AccountFSSAI? = null
) : Parcelable {

    /**
     * Writes in the order organizationName, PAN, GSTIN, FSSAI. createFromParcel must read in the
     * same order.
     */
    public override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.organizationName)
        if (this.accountPAN == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested record writes straight into the same parcel, right after its flag.
            this.accountPAN?.writeToParcel(parcel, i)
        }
        if (this.accountGSTIN == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.accountGSTIN?.writeToParcel(parcel, i)
        }
        if (this.accountFSSAI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.accountFSSAI?.writeToParcel(parcel, i)
        }

    }

    public override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<AccountInfo> {
        public override fun createFromParcel(parcel: Parcel): AccountInfo {
            // Kotlin evaluates arguments left to right, so each readInt takes the flag just ahead
            // of its record. For example, with PAN null and GSTIN present, the stream is the name,
            // 0, 1, the three GSTIN strings, then the FSSAI flag.
            return AccountInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else AccountPAN.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AccountGSTIN.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AccountFSSAI.CREATOR.createFromParcel(parcel)
            )
        }

        public override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
