/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * An analytics event a captured web view reported, with its encoded content.
 */
package com.microsoft.clarity.models.ingest

class WebViewAnalyticsEvent(val timestamp: Long, val data: String)
