package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button of the chat's alert [data] was tapped: its click action is run by the chat window. */
class ChatAlertHandler(
    val data: ChatAlertData,
    private val fragment: ChatMainWindowFragment,
) : (ButtonData?) -> Unit {
    override fun invoke(button: ButtonData?) {
        button?.clickAction?.let { fragment.performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
    }
}
