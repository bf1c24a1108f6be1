package com.zomato.chatsdk.chatcorekit.tracking

/** A chat event being put together: its name and metadata, sent with AnalyticsTracker2.trackEvent. */
class TrackingEvent {
    var eventName: String? = null
    var metadata: Map<String, String?>? = null
}
