package com.application.services.partner.utils

/**
 * Single-method callback that delivers one Boolean result.
 */
internal interface BooleanCallback {
    fun onValue(value: Boolean)

}
