package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An action the chat server attaches to a message, a banner button, a header icon or a bot option: its type and the
 * data that type carries, run by the chat window like any UI-kit action.
 */
class ActionMessageBody @JvmOverloads constructor(
    actionType: String? = null,
    actionData: Any? = null,
) : ActionItemData(actionType, actionData)
