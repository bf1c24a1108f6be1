/*
 * Callable that dismisses the popup stored on a ClickActionHandler, if there is one, and then
 * clears that field.
 */
package com.application.services.partner.utils

class PopupDismisser(
    private val popupHolder: ClickActionHandler
) : () -> Unit {
    override fun invoke() {
        popupHolder.popupWindow?.dismiss()
        popupHolder.popupWindow = null
    }
}
