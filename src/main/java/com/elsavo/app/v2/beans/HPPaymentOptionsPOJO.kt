/*
 * Wraps an optional HPPaymentOptionsResponse under the JSON key "response". Parceling writes a 0/1
 * flag and then, only when the flag is 1, the response inline; reading mirrors this through
 * HPPaymentOptionsResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPPaymentOptionsPOJO(@SerializedName("response") val response: HPPaymentOptionsResponse? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            it?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPPaymentOptionsPOJO> {
        override fun createFromParcel(parcel: Parcel): HPPaymentOptionsPOJO {
            return HPPaymentOptionsPOJO(
                    parcel.let {
                        // A 0 flag means nothing else was written for this field, so returning
                        // null here without further reads keeps any later reads aligned.
                        if (it.readInt() == 0) null
                        else HPPaymentOptionsResponse.CREATOR.createFromParcel(it)
                    })
        }

        override fun newArray(size: Int): Array<HPPaymentOptionsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
