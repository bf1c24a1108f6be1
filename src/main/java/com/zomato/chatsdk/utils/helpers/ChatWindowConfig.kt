package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

/** A section of the chat's configuration (the window's header or footer) as the server sent it: its settings by name. */
open class ChatWindowConfig(val values: Map<String, Any?>) : Serializable

/** The input box's section of the chat's configuration. */
class ChatInputConfig(values: Map<String, Any?>) : ChatWindowConfig(values)
