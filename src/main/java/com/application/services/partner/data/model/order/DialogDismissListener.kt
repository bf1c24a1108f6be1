/*
 * Cancels a runnable queued on the handler when a dialog closes, then runs the optional callback.
 */
package com.application.services.partner.data.model.order

import android.content.DialogInterface
import android.os.Handler

class DialogDismissListener(
    private val handler: Handler,
    private val dismissRunnable: Runnable,
    private val dismissCallback: (() -> Unit)?
) : DialogInterface.OnDismissListener {
   override fun onDismiss(dialog: DialogInterface?) {
        // This removes every pending post of this same runnable object, so it cannot fire after
        // the dialog is gone.
        handler.removeCallbacks(dismissRunnable)
        dismissCallback?.invoke()
    }
}
