package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

/**
 * The Parcel code follows the constructor properties, in declaration order (written by hand: Address
 * reads it through CREATOR, which Kotlin can't see on a @Parcelize class).
 */
data class State(
    val id: Long? = null,
    var name: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State =
            State(if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString())

        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
}
