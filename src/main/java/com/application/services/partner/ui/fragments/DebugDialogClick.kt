/*
 * Dialog button listener that hides the keyboard for the fragment's view and then dismisses the
 * dialog.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.content.DialogInterface
import com.application.services.partner.utils.GsonProvider

class DebugDialogClick(val fragment: DebugFragment, val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val view = fragment.view
        // With no view, the dialog is not dismissed either.
        if (view != null) {
            GsonProvider.hideKeyboard(fragment.activity, view)
            view.post { dialog.dismiss() }
        }
    }
}
