package com.elsavo.app.v2.beans

/**
 * Whether the supplies module serves the outlet's location: the home shows the full home, a reduced one, or the
 * not-serviced page for it.
 */
sealed class ServiceabilityState {
    object Serviceable : ServiceabilityState()
    object SemiServiceable : ServiceabilityState()
    object Unserviceable : ServiceabilityState()
}
