/*
 * Repeats only the startup flow's MQTT setup call, passing nulls when initData is null.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.ChatActionRouter

internal suspend fun ChatSDKMainActivityVM.startMqttReconnectionSuspend() {
    ChatActionRouter.setUpMqtt(mqttClient, initData?.getMqttCredentials(), initData?.getTopicConfigs())
}
