/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * A change to what the screen shows, as sent to the service: when it happened, whether a web view made it,
 * and its encoded content.
 */
package com.microsoft.clarity.models.ingest.mutation

class MutationEvent(val timestamp: Long, val isWebView: Boolean, val data: String)
