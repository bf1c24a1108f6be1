package com.application.services.partner.ui.snippet.model.clickaction

/** A click that opens the menu-item picker; the screen names the item to focus. */
class OpenMenuItemSelectionAction {
    @Transient
    var focusMenuItemTitle: String? = null
}
