/*
 * Any button of the box dialog closes it, since the button id is never looked at.
 */
package com.application.services.partner.utils

import android.app.Dialog
import com.application.services.uikit.customviews.BoxDialog

/** A dialog button that closes [dialog]. */
class DialogDismissListener(private val dialog: Dialog) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        dialog.dismiss()
    }
}
