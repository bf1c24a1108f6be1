package com.application.services.partner.menu.home.helper

/** The menus an outlet keeps: the delivery menu and the single-serve one. */
object DeliveryTypeHelper {
    const val DELIVERY = "DELIVERY"
    const val SINGLE_SERVE = "SINGLE_SERVE"
}
