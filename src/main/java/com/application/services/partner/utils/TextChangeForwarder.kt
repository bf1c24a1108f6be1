/*
 * Two-string callback that forwards only its second argument to onValueSelected; a null callback
 * ignores it.
 */
package com.application.services.partner.utils

class TextChangeForwarder(
    private val callback: ClickActionHandler.ClickActionCallbacks?
) : (String, String) -> Unit {

    override fun invoke(first: String, second: String) {
        callback?.onValueSelected(second)
    }
}
