/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The kinds of data a session sends.
 */
package com.microsoft.clarity.l

enum class b_2 {
    Analytics,
    Playback
}
