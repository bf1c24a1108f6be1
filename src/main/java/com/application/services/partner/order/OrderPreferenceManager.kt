/*
 * Provides one shared preference manager instance; @JvmField exposes it to Java as a static field.
 */
package com.application.services.partner.order

import com.application.services.zmcommonskit.BasePreferenceManager

class OrderPreferenceManager : BasePreferenceManager(){

    companion object {
        @JvmField
        val instance: OrderPreferenceManager = OrderPreferenceManager()
    }
}
