package com.application.services.partner.data

import android.os.Parcel

/** Writes a present optional float as its presence flag, then the value. */
object ParcelUtils {
    @JvmStatic
    fun writeFloat(parcel: Parcel, flag: Int, value: Float) {
        parcel.writeInt(flag)
        parcel.writeFloat(value)
    }
}
