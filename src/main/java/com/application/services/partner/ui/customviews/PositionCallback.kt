/*
 * Single-method callback reporting a selected position as an Int.
 */
package com.application.services.partner.ui.customviews

fun interface PositionCallback {
    fun onIndexSelected(position: Int)
}
