package com.elsavo.app.v2.locationaccuracy

/** The merchant's answer on the address popup: [show] is true when the address shown is accurate (its save is offered). */
data class LocationAccuracyEvent(val show: Boolean)
