package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.commons.network.NetworkConfigHolder

/** The chat API's addresses: its paths under the server the network kit holds for the "CHAT" tag. */
object ApiUrlBuilder {
    /** The kind of chat the SDK was opened as ("support", "messaging"), and the service its screens call ("ticketing"). */
    var sdkType: String? = null
    var serviceType: String? = null

    val baseUrl: String
        get() = NetworkConfigHolder.getNetworkConfig("CHAT").preferences.apiEndpoint

    /** [path] under the chat server, with one slash between them. */
    fun buildUrl(path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')
}
