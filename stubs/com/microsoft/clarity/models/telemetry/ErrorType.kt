/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The stage at which the SDK's own error happened, as its error reports name it.
 */
package com.microsoft.clarity.models.telemetry

enum class ErrorType {
    EventProcessing
}
