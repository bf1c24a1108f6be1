/*
 * Single-method callback that receives a string that may be null.
 */
package com.application.services.partner.order.ui.viewrenderers

interface TextCallback {
    fun accept(text: String?)
}
