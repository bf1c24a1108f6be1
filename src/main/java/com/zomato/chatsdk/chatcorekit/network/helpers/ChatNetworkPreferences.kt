package com.zomato.chatsdk.chatcorekit.network.helpers

import android.util.Pair
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkPreferencesInterface

/**
 * The chat SDK's settings for the network kit ("CHAT" tag): it talks to the host app's server with the chat
 * session's token.
 */
class ChatNetworkPreferences : NetworkPreferencesInterface {
    private var baseUrl: String? = null

    override fun getApiEndpoint(): String = baseUrl ?: NetworkConfigHolder.getNetworkConfig(null).preferences.apiEndpoint

    override fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    /** The chat session's token (kept when the chat fetched its user), else the host's user token. */
    override fun getAccessToken(): String =
        BasePreferencesManager.getString("chat_sdk_access_token", "").ifEmpty { ChatUtils.chatCoreCallbacks.getUserToken() }

    override fun setAccessToken(accessToken: String) = Unit

    override fun setCookie(cookie: Pair<String, String>) = Unit

    override fun setBasicAuthCredentials(credentials: Pair<String, String>) = Unit

    override fun isTestBuild(): Boolean = false

    override fun isStagingServerEnabled(): Boolean = ChatUtils.chatCoreCallbacks.isStagingServerEnabled()
}
