package com.elsavo.app.v2.popup

import androidx.fragment.app.DialogFragment

/** Closes [popup]: what a popup hands its listener to close it once the listener is done. */
class PopupDismissAction(private val popup: DialogFragment) : () -> Unit {
    override fun invoke() {
        popup.dismiss()
    }
}
