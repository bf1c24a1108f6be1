package com.application.services.partner.menu.itemselection.multiple

import com.application.services.uikit.utils.LayoutConfigData

/** Sets a list row's spacing on its layout config (the item selection list's padding decorators). */
typealias SnippetDecoratorFun = (LayoutConfigData) -> Unit
