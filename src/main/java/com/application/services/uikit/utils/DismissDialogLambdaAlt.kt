/*
 * A function object, taken as a position, that runs an optional dismiss callback and then closes
 * the dialog while the fragment's activity is alive.
 */
package com.application.services.uikit.utils

import androidx.fragment.app.Fragment
import com.application.services.uikit.customviews.BoxDialog

class DismissDialogLambdaAlt(private val onDismissCallback: (() -> Unit)?, private val fragment: Fragment, private val dialog: BoxDialog) : (Int) -> Unit {
    /**
     * The position is ignored, and the callback runs whether or not the dialog is actually
     * dismissed.
     */
    override operator fun invoke(position: Int) {
        onDismissCallback?.invoke()
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing && dialog.isShowing) dialog.dismiss()
    }
}
