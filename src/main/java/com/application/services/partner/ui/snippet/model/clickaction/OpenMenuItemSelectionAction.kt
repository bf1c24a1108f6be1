package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.promos.view.MenuItemSelectionModel

/** A click that opens the menu-item picker with the outlet's [items]; the screen names the item to focus. */
class OpenMenuItemSelectionAction {
    @Transient
    var focusMenuItemTitle: String? = null

    var items: List<MenuItemSelectionModel>? = null
}
