package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.ChatWindowConfig
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.SessionData
import java.io.Serializable

/**
 * What the chat window starts from and learns while it starts: the opening flow's payload, source and session, the
 * conversation and chat ids the server hands out, where media goes, and the session's MQTT credentials and topics.
 */
class ChatSDKMainActivityInitData : Serializable {
    var payload: Serializable? = null
    var clientSessionId: String? = null
    var source: String? = null
    var sessionData: SessionData? = null
    var conversationId: String? = null
    var sessionId: String? = null
    var chatId: String? = null
    var baseUrl: String? = null
    var metadata: String? = null

    /** The window's header, footer and input box settings from the chat's configuration. */
    var headerConfig: ChatWindowConfig? = null
    var footerConfig: ChatWindowConfig? = null
    var windowConfig: ChatWindowConfig? = null
    var inputConfig: ChatWindowConfig? = null

    /** The tag of the notifications this chat posted, cleared when the window opens. */
    var notificationTag: String? = null

    var mqttAuth: MqttAuthData? = null
    var mqttTopicConfig: MqttTopicConfig? = null
    var conversationConfig: MqttTopicConfig? = null
    var conversationUserConfig: MqttTopicConfig? = null
    var typingConfig: MqttTopicConfig? = null
    var channelConfig: MqttTopicConfig? = null
    var partnerClientConfig: MqttTopicConfig? = null

    /** The channel's topic, once the session named its channel config. */
    val channelTopic: String?
        get() = channelConfig?.topic

    /** The topics the window listens on: those the session has named so far. */
    fun getTopicConfigs(): List<MqttTopicConfig> = listOfNotNull(
        mqttTopicConfig, conversationConfig, conversationUserConfig, typingConfig, channelConfig, partnerClientConfig
    )

    fun getMqttCredentials(): MqttAuthData? = mqttAuth
}
