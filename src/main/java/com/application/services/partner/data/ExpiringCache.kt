/*
 * Keeps an expiry span in milliseconds and a synchronized, insertion-ordered map from keys to Long
 * values.
 */
package com.application.services.partner.data

import java.util.Collections
import java.util.LinkedHashMap

class ExpiringCache<T>(@JvmField val expiryMillis: Long) {

    @JvmField
    val timestamps: MutableMap<T, Long> = Collections.synchronizedMap(LinkedHashMap())

}
