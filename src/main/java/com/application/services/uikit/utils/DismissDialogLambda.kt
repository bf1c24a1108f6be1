/*
 * A function object, taken as a position, that runs an optional dismiss callback and then closes
 * the dialog while the fragment's activity is still alive.
 */
package com.application.services.uikit.utils

import androidx.fragment.app.Fragment
import com.application.services.uikit.customviews.BoxDialog

class DismissDialogLambda(private val onDismissCallback: (() -> Unit)?, private val fragment: Fragment, private val dialog: BoxDialog) : (Int) -> Unit {
    /**
     * The position argument is ignored, and the callback runs even when the dialog is left open.
     */
    override operator fun invoke(position: Int) {
        onDismissCallback?.invoke()
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing && dialog.isShowing) dialog.dismiss()
    }
}
