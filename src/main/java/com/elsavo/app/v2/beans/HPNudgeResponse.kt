/*
 * Wraps an optional Nudge under the JSON key "Nudge". It goes into the Parcel as a 0/1 presence
 * flag, followed by the Nudge's own fields when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPNudgeResponse(@SerializedName("Nudge") val nudge: Nudge? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        nudge.let {
            parcel.writeInt(
                    if (it == null) 0
                    else 1
            )

            // The Nudge writes itself inline in this same parcel, so Nudge.CREATOR on the reading
            // side must consume exactly what was written here.
            it?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPNudgeResponse> {
        override fun createFromParcel(parcel: Parcel): HPNudgeResponse {
            return HPNudgeResponse(
                    parcel.let {
                        if (it.readInt() == 0) null
                        else Nudge.CREATOR.createFromParcel(it)
                    })
        }

        override fun newArray(size: Int): Array<HPNudgeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
