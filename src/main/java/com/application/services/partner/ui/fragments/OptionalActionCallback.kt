/*
 * Dialog button listener invoking its nullable callback for every button index, ignoring null.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

class OptionalActionCallback(val callback: (() -> Unit)?) : BoxDialog.ClickListener {
    override fun onButtonClick(which: Int) {
        callback?.invoke()
    }
}
