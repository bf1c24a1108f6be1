package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.chatcorekit.init.ChatCoreCallbacks
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttSubscriber

/** The chat core's link to its host (set by ChatSdkInitializer.init) and the signed-in chat user. */
object ChatUtils {
    lateinit var chatCoreCallbacks: ChatCoreCallbacks

    fun isInitialised(): Boolean = ::chatCoreCallbacks.isInitialized

    /** The open chat's session: made when the server first names a session, cleared with the chat. */
    var chatCoreData: ChatCoreData? = null

    /** The conversation the open chat belongs to, as the server last named it. */
    var conversationId: String? = null

    @JvmStatic
    fun getSessionId(): String? = chatCoreData?.sessionId

    /** The topics the live connection was subscribed to. */
    val subscribedTopics: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    /** Whether the chat's MQTT connection is up, as its last event told. */
    var isMqttConnected: Boolean = false
        private set

    @JvmStatic
    fun setMqttConnected(connected: Boolean) {
        isMqttConnected = connected
    }

    /** Whether the live connection [subscriber] listens on is subscribed to [topic]. */
    @JvmStatic
    fun isTopicSubscribed(subscriber: MqttSubscriber, topic: String): Boolean = subscribedTopics.contains(topic)

    /** The chat user's id, kept in the commons preferences (cleared with the rest on sign-out). */
    @JvmStatic
    fun getUserId(): String = BasePreferencesManager.getString("chat_sdk_user_id", "")

    /** The signed-in chat user as the window shows them: the host's client id, name and picture, and the user id. */
    @JvmStatic
    fun getUserData(): ChatUserData = ChatUserData(
        clientId = chatCoreCallbacks.getClientId(),
        userId = getUserId(),
        userName = chatCoreCallbacks.getUserName(),
        userImageUrl = chatCoreCallbacks.getUserProfileUrl(),
    )

    /** The key a send is authorised with: the host's user token. */
    @JvmStatic
    fun getAuthKey(): String = chatCoreCallbacks.getUserToken()

    /** What a send tells the server about this client: the device's id (its Android id); no client data is kept yet. */
    @JvmStatic
    fun getSdkConfig(): ChatSdkClientConfig = ChatSdkClientConfig(
        deviceId = android.provider.Settings.Secure.getString(
            chatCoreCallbacks.getContext().contentResolver, android.provider.Settings.Secure.ANDROID_ID
        )
    )
}

/** The client's settings a send carries: the device id and the client data chat v2 sends with a message. */
data class ChatSdkClientConfig(
    val deviceId: String?,
    val clientData: String? = null,
)

/** The chat user: the host's client id (-1 when none is stored), the user id, name and picture address. */
data class ChatUserData(
    val clientId: Int,
    val userId: String,
    val userName: String,
    val userImageUrl: String,
)

/** The open chat's session id and the tag of the SDK flow that opened it. */
data class ChatCoreData(
    var sessionId: String? = null,
    var sdkTag: String? = null,
)
