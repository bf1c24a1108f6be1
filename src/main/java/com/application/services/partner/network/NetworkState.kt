package com.application.services.partner.network

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The order-alert connection as the home screen sees it: whether an alert is active (the home
 * clears it once it has the window) and the hosts the connection reaches, first the one in use.
 */
object NetworkState {
    @Volatile
    var isActive = false
        private set

    val hosts = CopyOnWriteArrayList<String>()

    fun setActive(active: Boolean) {
        isActive = active
    }
}
