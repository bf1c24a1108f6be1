package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName

/** A nudge on the credit page (the third-party payment one): its call to action. */
data class Nudge(
    @SerializedName("Cta") val cta: CTA? = null,
) : Parcelable {

    /** The action of its button. */
    fun getCtaAction(): CTAAction? = cta?.action

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cta, flags)
    }

    companion object CREATOR : Parcelable.Creator<Nudge> {
        override fun createFromParcel(parcel: Parcel): Nudge =
            Nudge(parcel.readParcelable(CTA::class.java.classLoader))

        override fun newArray(size: Int): Array<Nudge?> = arrayOfNulls(size)
    }
}
