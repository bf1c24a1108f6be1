package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tracking entry of a server payload: the table the event goes to, its payload and, per event
 * name ("tap", "impression", ...), the event to log; an entry without the event name is not sent.
 * A keyed entry ([key], [value]) can take its value from another list's entry of the same key.
 */
data class TrackingData(
    @SerializedName("table_name")
    @Expose
    val tableName: String? = null,
    @SerializedName("payload")
    @Expose
    var payload: String? = null,
    @SerializedName("event_names")
    @Expose
    val eventNames: Map<String, String>? = null,
    @SerializedName("key")
    @Expose
    val key: String? = null,
    @SerializedName("value")
    @Expose
    var value: String? = null
) : Serializable
