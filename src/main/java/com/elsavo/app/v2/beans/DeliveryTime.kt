package com.elsavo.app.v2.beans


/** A delivery time an outlet can pick: its id (sent with the sign-up) and the label shown. */
data class DeliveryTime(
    val id: Int? = null,
    val label: String? = null
)
