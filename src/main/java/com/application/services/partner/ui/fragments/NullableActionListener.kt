/*
 * Dialog button listener that runs an optional callback on any button, or does nothing.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

class NullableActionListener(private val callback: (() -> Unit)?) : BoxDialog.ClickListener {
    override fun onButtonClick(which: Int) {
        callback?.invoke()
    }
}
