/*
 * Reacts to a dialog closing: it cancels a runnable pending on the handler, runs an optional
 * callback, and, when asked, navigates back from the fragment's activity.
 */
package com.application.services.uikit.utils

import android.content.DialogInterface
import android.os.Handler
import androidx.fragment.app.Fragment

class DismissListener(private val handler: Handler, private val dismissRunnable: Runnable, private val callback: (() -> Unit)?,
                      private val shouldPopBackStack: Boolean, private val fragment: Fragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Removing the runnable first keeps it from running after the dialog is already gone.
        handler.removeCallbacks(dismissRunnable)
        callback?.invoke()
        if (shouldPopBackStack) {
            val fragmentManager = fragment.fragmentManager
            // Back navigation is skipped when the fragment has no manager or its state is saved,
            // so no state change happens after saving.
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
