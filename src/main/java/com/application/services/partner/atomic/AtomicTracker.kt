package com.application.services.partner.atomic

import android.util.Log
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import org.json.JSONObject

/**
 * The app's tracker for UI-kit models: resolves each tracking entry's event for the given event
 * name, merges the extras into its payload and logs the event to the analytics log.
 */
object AtomicTracker : TrackingProvider {
    private const val TAG = "AtomicTracker"

    override fun trackClick(data: Any?) {
        val holder = data as? TrackingDataHolder ?: return
        if (!holder.disableClickTracking()) trackEvents(holder.trackingDataList, "tap", null)
    }

    override fun trackImpression(data: Any?, extras: Map<String, Any?>?) {
        val holder = data as? TrackingDataHolder ?: return
        if (!holder.disableImpressionTracking()) trackEvents(holder.trackingDataList, "impression", extras)
    }

    override fun trackEvent(data: Any?, eventName: String, extras: Map<String, Any?>?) {
        trackEvents((data as? TrackingDataHolder)?.trackingDataList, eventName, extras)
    }

    /** Sends the tap events of [data]'s tracking entries. */
    fun trackingAtomicEvents(data: Any?) = trackClick(data)

    override fun trackEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?) {
        trackingDataList?.forEach { trackingData ->
            buildEvent(trackingData, eventName, extras)?.let { Log.i(TAG, "${trackingData.tableName}: $it") }
        }
    }

    /** The event sent for one entry, or null when the entry has no event under that name. */
    fun buildEvent(trackingData: TrackingData, eventName: String, extras: Map<String, Any?>?): JSONObject? {
        val event = trackingData.eventNames?.get(eventName) ?: return null
        val payload = trackingData.payload?.takeIf { it.isNotBlank() }?.let { JSONObject(it) } ?: JSONObject()
        extras?.forEach { (key, value) -> payload.put(key, value) }
        return payload.put("event_name", event)
    }
}

/** Sends eventName for each entry of the list through AtomicTracker (snippets call it off the main thread). */
fun sendTrackingEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?) =
    AtomicTracker.trackEvents(trackingDataList, eventName, extras)
