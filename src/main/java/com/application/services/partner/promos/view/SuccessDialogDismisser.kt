/*
 * Closes the success dialog when run later, but only while the dialog is showing and the activity
 * exists and is not finishing.
 */
package com.application.services.partner.promos.view

import com.application.services.uikit.customviews.BoxDialog

class SuccessDialogDismisser(
    val fragment: PreviewFragment,
    val dialog: BoxDialog
): Runnable {
    override fun run() {
        if (fragment.activity?.isFinishing == false && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
