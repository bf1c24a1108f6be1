/*
 * Dialog button listener for InstructionsV4View: the primary button notifies the view through
 * onDialogDismiss before closing the dialog, and the secondary button only closes it.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.snippets.dialog.AtomicDialog

class InstructionsDialogListener (val view: InstructionsV4View) :
    AtomicDialog.Listener {
    override fun onPrimaryClick(dialog: AtomicDialog?) {
        view.onDialogDismiss()
        dialog?.dismiss()
    }

    override fun onSecondaryClick(dialog: AtomicDialog?) {
        dialog?.dismiss()
    }

}
