/*
 * Dismiss listener that passes null to its callback, so a holder can drop its reference to the
 * closed popup window.
 */
package com.application.services.partner.utils

import android.widget.PopupWindow

class PopupDismissListener(
    private val onDismissCallback : (PopupWindow?) -> Unit
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        onDismissCallback(null)
    }
}
