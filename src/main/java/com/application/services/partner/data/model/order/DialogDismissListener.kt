package com.application.services.partner.data.model.order

import android.content.DialogInterface
import android.os.Handler
import androidx.activity.d_2

class DialogDismissListener(
    private val handler: Handler,
    private val dismissRunnable: d_2,
    private val dismissCallback: (() -> Unit)?
) : DialogInterface.OnDismissListener {
   override fun onDismiss(dialog: DialogInterface?) {
        // A still-pending dismissRunnable is dropped so it cannot fire after the dialog has
        // already closed. The call does nothing if none is queued.
        handler.removeCallbacks(dismissRunnable)
        dismissCallback?.invoke()
    }
}
