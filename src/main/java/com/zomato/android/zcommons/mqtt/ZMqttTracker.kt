package com.zomato.android.zcommons.mqtt

/** What the commons kit's MQTT client reports its events to. */
class ZMqttTracker
