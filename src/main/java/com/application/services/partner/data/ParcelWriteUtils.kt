package com.application.services.partner.data

import android.os.Parcel

/** Writes a present optional int or boolean as its presence flag, then the value (a boolean as 1 or 0). */
object ParcelWriteUtils {
    @JvmStatic
    fun writeInt(parcel: Parcel, flag: Int, value: Int) {
        parcel.writeInt(flag)
        parcel.writeInt(value)
    }

    @JvmStatic
    fun writeBoolean(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }
}
