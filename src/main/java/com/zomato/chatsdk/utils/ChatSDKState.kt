package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.network.response.MediaStatusResponse

/** The chat's settings as its config call last gave them. */
object ChatSDKState {
    var config: MediaStatusResponse? = null
        private set

    /** The user's sign-in status as the host last reported it (its user config); null while the chat is off. */
    var authStatus: java.io.Serializable? = null

    /** Whether the chat may poll for messages while its live connection is down; off until the config says so. */
    val isPollingEnabled: Boolean
        get() = config?.isPollingEnabled == true

    fun updateConfig(config: MediaStatusResponse?) {
        this.config = config
        ChatConstants.attachmentOptions = config?.attachmentOptions
    }
}
