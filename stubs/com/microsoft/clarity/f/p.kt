/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * Hands an analytics [event] to the session [content] as an analytics payload.
 */
package com.microsoft.clarity.f

import com.microsoft.clarity.l.b_2
import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent

class p(private val event: AnalyticsEvent, private val content: r) : () -> Unit {
    override fun invoke() {
        content.b.d(event.data, b_2.Analytics)
    }
}
