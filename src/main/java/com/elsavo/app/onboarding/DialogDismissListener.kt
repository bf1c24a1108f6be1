package com.elsavo.app.onboarding

import android.app.Dialog
import android.view.View

/**
 * Closes [dialog] on a click (the terms dialog's close button). [kind] is the case the sign-up's click group
 * names; its one caller passes 1, the dismissal.
 */
class DialogDismissListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
