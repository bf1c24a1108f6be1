/*
 * Dialog click listener that runs its required callback for every button, ignoring the button
 * type.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

class SelectionInvokerAlt(val callback: () -> Unit) : BoxDialog.ClickListener {

    override fun onButtonClick(buttonType: Int) {
        callback.invoke()
    }
}
