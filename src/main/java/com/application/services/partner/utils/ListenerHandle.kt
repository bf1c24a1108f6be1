package com.application.services.partner.utils

/** A registration that can be undone. */
interface ListenerHandle {
    fun unregister()
}
