package com.zomato.chatsdk.viewmodels

/** What the chat window's actions ask of its view model: whether the window listens on its live topics now. */
interface ChatActionCallbacks {
    fun isSubscribed(): Boolean
}
