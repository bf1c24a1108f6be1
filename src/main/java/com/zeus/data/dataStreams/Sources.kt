package com.zeus.data.dataStreams

import com.zomato.commons.network.NetworkObserver

// The event log's sources, in `SourceType`'s order. `ZeusService` starts them (and the listeners that feed them)
// and empties them again when it stops.

/** The analytics events (`Jumbo.eventListener`). */
object SourceOne : EventSource()

object SourceTwo : EventSource()

object SourceThree : EventSource()

object SourceFour : EventSource()

object SourceFive : EventSource()

object SourceSix : EventSource()

object SourceSeven : EventSource()

/** The network calls as a text log as well: one line a call in [buffer]. */
object SourceEight : EventSource() {
    @JvmField
    var networkListener: NetworkObserver? = null

    @JvmField
    val buffer = StringBuilder()
}

/** The MQTT messages the app receives. */
object SourceNine : EventSource() {
    @JvmField
    var mqttListener: MqttStreamListener? = null
}

object SourceTen : EventSource()

object SourceEleven : EventSource()

/** The network calls, a row each. */
object CategoryDataSource : EventSource() {
    @JvmField
    var networkListener: NetworkObserver? = null
}
