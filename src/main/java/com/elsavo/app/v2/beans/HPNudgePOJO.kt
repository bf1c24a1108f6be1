/*
 * Wraps an optional HPNudgeResponse under the JSON key "response". In the Parcel it is a 0/1
 * presence flag, followed by the response's own writeToParcel output when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPNudgePOJO(@SerializedName("response") val response: HPNudgeResponse? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            // This is skipped when the response is null, so on reading the 0 flag must stop the
            // code from calling HPNudgeResponse.CREATOR.
            it?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPNudgePOJO> {
        override fun createFromParcel(parcel: Parcel): HPNudgePOJO {
            return HPNudgePOJO(
                    parcel.let {
                        if (it.readInt() == 0) null
                        else HPNudgeResponse.CREATOR.createFromParcel(it)
                    })
        }

        override fun newArray(size: Int): Array<HPNudgePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
