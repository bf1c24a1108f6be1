package com.zomato.chatsdk.viewmodels.helpers

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent

/** The chat view model's analytics events, handed to the window, which sends them. */
class ChatTrackingHelper {
    val events = MutableLiveData<TrackingEvent>()
}
