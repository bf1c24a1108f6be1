/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * (This class's name is the stand-in's own: the code only reaches it as `r.b`.)
 * A session's data waiting to be sent, kept by the kind of data it is: screen changes and raw payloads.
 */
package com.microsoft.clarity.f

import com.microsoft.clarity.l.b_2
import com.microsoft.clarity.models.ingest.mutation.MutationEvent
import java.util.EnumMap

class SessionPayloads {
    private val events = EnumMap<b_2, MutableList<MutationEvent>>(b_2::class.java)
    private val payloads = EnumMap<b_2, MutableList<String>>(b_2::class.java)

    /** Keeps [event] among the session's [type] events. */
    @Synchronized
    fun c(event: MutationEvent, type: b_2) {
        events.getOrPut(type) { mutableListOf() }.add(event)
    }

    /** Keeps [data], an encoded payload, among the session's [type] payloads. */
    @Synchronized
    fun d(data: String, type: b_2) {
        payloads.getOrPut(type) { mutableListOf() }.add(data)
    }
}
