package com.application.services.partner.network

import android.webkit.ValueCallback

/** Runs [action] once the cookie store has answered. */
class CookieValueCallback(private val action: () -> Unit) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) = action()
}
