/*
 * Dialog click listener that runs an optional callback whatever button was pressed, and does
 * nothing when the callback is null.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

class NullSafeSelectionInvokerAlt(val callback: (() -> Unit)?) : BoxDialog.ClickListener {

    override fun onButtonClick(buttonType: Int) {
        val callback = this.callback
        if (callback != null) {
            callback.invoke()
        }
    }
}
