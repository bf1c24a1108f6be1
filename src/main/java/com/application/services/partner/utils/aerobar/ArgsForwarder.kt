/*
 * Passes event, target and payload to the callback, and drops any call whose event is null.
 */
package com.application.services.partner.utils.aerobar

class ArgsForwarder internal constructor(private val callback: (Int, String?, String?) -> Unit) {

    fun dispatch(event: Int?, target: String?, payload: String?) {
        event?.let { callback(it, target, payload) }
    }
}
