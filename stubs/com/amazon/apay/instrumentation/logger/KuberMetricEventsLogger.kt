/* Stand-in for Amazon Pay's metric events logger (the Amazon Pay SDK is not served): it keeps the events it is given. */
package com.amazon.apay.instrumentation.logger

class KuberMetricEventsLogger {
    val events = mutableListOf<Pair<String, String>>()

    /** Records one metric event: its operation name and its data. */
    fun logEvent(operationName: String, eventData: String) {
        events.add(operationName to eventData)
    }
}
