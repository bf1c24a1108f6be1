/*
 * Callable that stores the given popup window on a ClickActionHandler, replacing any window
 * already held there.
 */
package com.application.services.partner.utils

import android.widget.PopupWindow

class PopupWindowSetter(
    private val popupHolder: ClickActionHandler
) : (PopupWindow) -> Unit {
    override fun invoke(popupWindow: PopupWindow) {
        popupHolder.popupWindow = popupWindow
    }
}
