/*
 * Single-method callback for handing a Boolean result back to its caller.
 */
package com.application.services.partner.utils

interface BooleanCallback {
    fun onValue(value: Boolean)

}
