/*
 * Dialog button listener that runs the stored action, whatever button index is reported.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.BoxDialog

class ActionUnitListener(val action: () -> Unit) : BoxDialog.ClickListener {
    override fun onButtonClick(which: Int) {
        action.invoke()
    }
}
