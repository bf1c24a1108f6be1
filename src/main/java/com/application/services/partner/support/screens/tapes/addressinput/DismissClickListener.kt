package com.application.services.partner.support.screens.tapes.addressinput

import android.view.View

/**
 * A tap on a support view that only closes or blocks; [type] says which. 2: the overlay over a timeline tile's steps,
 * which takes the tap so the steps' list below does not. The tree names no other type with it.
 */
class DismissClickListener(private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            2 -> Unit
        }
    }
}
