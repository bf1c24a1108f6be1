package com.zomato.chatsdk.viewmodels

/** What the chat window's view model does for the events its state helper handles: opening a page the chat names. */
interface ChatEventCallbacks {
    fun openPath(
        isExternal: Boolean,
        clearStack: Boolean,
        finishCurrent: Boolean,
        path: String,
        title: String?,
        source: String?
    )
}
