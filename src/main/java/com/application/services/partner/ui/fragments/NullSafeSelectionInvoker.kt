/*
 * Dialog click listener that runs an optional callback for any button type; a null callback makes
 * clicks do nothing.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

class NullSafeSelectionInvoker(val callback: (() -> Unit)?) : BoxDialog.ClickListener {

    override fun onButtonClick(buttonType: Int) {
        val callback = this.callback
        if (callback != null) {
            callback.invoke()
        }
    }
}
