package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.AlertData

/** An action that shows the server's alert popup in the chat; its buttons' click actions are run by the window. */
class ChatAlertData : AlertData()
