/*
 * Wraps a lambda as a View click listener; every value of type, matched or not, makes the same
 * single call to action.
 */
package com.application.services.partner.utils

import android.view.View

internal class ActionClickListener (private val action: () -> Unit, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            0 -> {
                action.invoke()
            }

            1 -> {
                action.invoke()
            }

            2 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }

    }
}
