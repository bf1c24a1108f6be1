package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A way to pay the checkout offers (a row with a tick box): whether it is picked. */
@Parcelize
data class CheckoutPaymentOption(
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
) : Parcelable {
    /** The user ticked ([selected]) or unticked the option. */
    fun updateSelection(selected: Boolean) {
        isSelected = selected
    }
}
