package com.elsavo.app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcel code is generated from the constructor properties, in declaration order.
 */
@Parcelize
data class State(
    val id: Long? = null,
    var name: String? = null
) : Parcelable {

}
