/*
 * Dialog button listener calling the optional callback when present, regardless of the index.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

class OptionalUnitActionListener(
    val callback: (() -> Unit)?
) : BoxDialog.ClickListener {
    override fun onButtonClick(which: Int) {
        callback?.invoke()
    }
}
