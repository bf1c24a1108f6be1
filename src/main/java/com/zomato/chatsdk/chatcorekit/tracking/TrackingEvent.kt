package com.zomato.chatsdk.chatcorekit.tracking

/** One analytics event of the chat SDK, made by [AnalyticsTracker2.createEvent] and sent by [AnalyticsTracker2.trackEvent]. */
class TrackingEvent {
    var eventName: String? = null
    var description: String? = null

    /** The event's details as JSON ([ChatJumboEventMetadata.toJsonString]). */
    var metadata: String? = null
}
