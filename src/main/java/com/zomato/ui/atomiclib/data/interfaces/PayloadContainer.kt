package com.zomato.ui.atomiclib.data.interfaces

/** An action's data that carries a payload (JSON text) the app may rewrite before the action is sent. */
interface PayloadContainer {
    fun getPayload(): String?

    fun setPayload(payload: String?)
}
