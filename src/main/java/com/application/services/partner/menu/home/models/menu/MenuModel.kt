package com.application.services.partner.menu.home.models.menu

/** An outlet's menu as a menu page last loaded or saved it: its outlet and the version each change raises. */
data class MenuModel(
    val resId: String? = null,
    val version: Int? = null,
)
