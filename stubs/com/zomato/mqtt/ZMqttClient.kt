/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: a host's client, made with its config and tracker. */
package com.zomato.mqtt

import android.content.Context

class ZMqttClient(val context: Context, val config: Any, val tracker: Any)
