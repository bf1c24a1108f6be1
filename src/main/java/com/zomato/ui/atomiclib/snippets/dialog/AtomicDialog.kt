package com.zomato.ui.atomiclib.snippets.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * The kit's confirmation dialog: a title and two buttons whose clicks go to the listener, which
 * decides whether to dismiss it.
 */
class AtomicDialog private constructor(private val dialog: AlertDialog) {

    interface Listener {
        fun onPrimaryClick(dialog: AtomicDialog?)
        fun onSecondaryClick(dialog: AtomicDialog?)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    class Builder(private val context: Context) {
        var title: String? = null
        var positiveButtonText: String? = null
        var negativeButtonText: String? = null
        var listener: Listener? = null

        fun show(): AtomicDialog {
            val alert = AlertDialog.Builder(context).setTitle(title).create()
            val atomicDialog = AtomicDialog(alert)
            // The buttons don't close the dialog themselves: the listener dismisses it.
            alert.setOnShowListener {
                alert.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { listener?.onPrimaryClick(atomicDialog) }
                alert.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { listener?.onSecondaryClick(atomicDialog) }
            }
            alert.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonText) { _, _ -> }
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButtonText) { _, _ -> }
            alert.show()
            return atomicDialog
        }
    }
}
