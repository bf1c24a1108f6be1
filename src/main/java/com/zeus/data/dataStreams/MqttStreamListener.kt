package com.zeus.data.dataStreams

import com.zeus.data.models.MqttEvent
import com.zomato.mqtt.MqttEventListener

/** Logs each MQTT message the app receives in [SourceNine]. */
class MqttStreamListener : MqttEventListener {
    override fun onMqttEvent(json: String) {
        SourceNine.add(MqttEvent(title = "message", mqttType = "message", content = json))
    }
}
