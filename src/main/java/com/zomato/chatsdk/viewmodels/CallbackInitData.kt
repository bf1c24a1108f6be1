package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig

/** What the callback screen's startup learns: the broker to connect to and the conversation's topics. */
class CallbackInitData {
    var pubSubConfig: PubSubConfigResponse? = null
    var conversationConfig: MqttTopicConfig? = null
    var conversationUserConfig: MqttTopicConfig? = null

    /** The topics the screen listens on: those the conversation has named so far. */
    fun subscriptionData(): List<MqttTopicConfig> = listOfNotNull(conversationConfig, conversationUserConfig)
}
