package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An amount offered for a quick wallet recharge; a tap on it fills in [getAmount]. */
@Parcelize
data class WalletTopUpRail(@SerializedName("Amount") private val amount: Double? = null) : Parcelable {
    fun getAmount(): Double? = amount
}
