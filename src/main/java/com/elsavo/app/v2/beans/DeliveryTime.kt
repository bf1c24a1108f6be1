package com.elsavo.app.v2.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A delivery time an outlet can pick: its id (sent with the sign-up) and the label shown. */
@Parcelize
data class DeliveryTime(
    val id: Int? = null,
    val label: String? = null
) : Parcelable
