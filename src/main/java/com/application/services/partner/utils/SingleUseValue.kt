/*
 * Gives out its value on the first take only. Every later call returns null.
 */
package com.application.services.partner.utils

class SingleUseValue<T>(
    private val value: T
) {
    private var consumed = false

    fun take(): T? =
        if (consumed) {
            null
        } else {
            consumed = true
            value
        }
}
