package com.application.services.partner.atomic

import com.zomato.ui.atomiclib.uitracking.TrackingData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A coroutine body that sends one event of a tracking list through AtomicTracker. */
class AtomicTrackingEvent(
    private val trackingDataList: List<TrackingData>?,
    private val eventName: String,
    private val extras: Map<String, Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AtomicTracker.trackEvents(trackingDataList, eventName, extras)
    }
}
