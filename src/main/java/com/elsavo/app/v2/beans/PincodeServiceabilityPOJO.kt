package com.elsavo.app.v2.beans

/** The server's answer on whether a pincode of a city is served (sign-up step 1). */
data class PincodeServiceabilityPOJO(val response: PincodeServiceability? = null)

/** [status] is one of PincodeStatus's names; [tooltipText] and [message] (an icon's address) explain it. */
data class PincodeServiceability(
    val status: String? = null,
    val tooltipText: String? = null,
    val message: String? = null
)

enum class PincodeStatus { SERVICEABLE, NOT_SERVICEABLE, ERROR }

/** The status of that name, or null for none or an unknown one. */
fun toPincodeStatus(status: String?): PincodeStatus? = PincodeStatus.values().firstOrNull { it.name == status }
