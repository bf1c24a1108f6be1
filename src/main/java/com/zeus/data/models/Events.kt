package com.zeus.data.models

import com.zeus.data.interfaces.DataItem

// The logged events the log's rows show: each with its name ([title]), its payload ([content], JSON where the
// source sends JSON) and the text the log is searched with ([searchText], blank when none).

/** A Facebook analytics event. */
data class FacebookEvent(val title: String, override val content: String, val searchText: String = "") : DataItem

/** A Firebase analytics event. */
data class FirebaseEvent(val title: String, override val content: String, val searchText: String = "") : DataItem

/** A Firestore read or write. */
data class FirestoreEvent(val title: String, override val content: String, val searchText: String = "") : DataItem

/** A deep link the app handled. */
data class DeepLinkEvent(val title: String, override val content: String, val searchText: String = "") : DataItem

/** A Jumbo tracking event and the [table] it is logged to. */
data class JumboEvent(
    val title: String,
    val table: String,
    override val content: String,
    val searchText: String = "",
) : DataItem

/** An MQTT message and its kind ([mqttType]: connection, subscription, message...). */
data class MqttEvent(
    val title: String,
    val mqttType: String,
    override val content: String,
    val searchText: String = "",
) : DataItem
