/*
 * Dialog click listener that runs its non-null callback on any button click, whatever the type.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

class SelectionInvoker(val callback: () -> Unit) : BoxDialog.ClickListener {

    override fun onButtonClick(buttonType: Int) {
        callback.invoke()
    }
}
