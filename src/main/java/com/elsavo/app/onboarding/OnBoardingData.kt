/*
 * Parcelable holder that carries onboarding state between Android components: the sales lead,
 * account, delivery time, credit period, outlet user and referral code. Writing and reading follow
 * one fixed field order. Each nullable non-string field is preceded by an int flag, 1 when a value
 * follows and 0 for null.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingData(var salesLeadId: String? = null,
                          var salesLeadInfo: SalesLeadInfo? = null,
                          var accountInfo: AccountInfo? = null,
                          var deliveryTime: Long? = null,
                          val outletCreditPeriod: Long = 0,
                          var userDetails: OutletUser? = null,
                          var referralCode: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Any mismatch would shift every
     * later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if(it == 0) null else SalesLeadInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if(it == 0) null else AccountInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // deliveryTime uses the same flag. For example, a 1 followed by a long yields that
            // long, while a 0 yields null and reads nothing further.
            if(it == 0) null else parcel.readLong()
        },
        parcel.readLong(),
        parcel.readInt().let {
            if(it == 0) null else OutletUser.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(salesLeadId)
        salesLeadInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)

        }  ?: kotlin.run { parcel.writeInt(0) }

        accountInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)

        }  ?: kotlin.run { parcel.writeInt(0) }
        deliveryTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        }  ?: kotlin.run { parcel.writeInt(0) }

        // outletCreditPeriod is non-null, so it is written without a flag and always takes one
        // long.
        parcel.writeLong(outletCreditPeriod)

        userDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)

        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(referralCode)    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            return OnBoardingData(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }
    }
}
