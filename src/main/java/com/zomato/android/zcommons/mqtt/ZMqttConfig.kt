package com.zomato.android.zcommons.mqtt

/** The settings the commons kit's MQTT client is made with; the kit's defaults. */
class ZMqttConfig
