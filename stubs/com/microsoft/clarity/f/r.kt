/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The web-view side of a session: the project's settings [a] and the session's payloads [b], which the
 * web views' events go to.
 */
package com.microsoft.clarity.f

import com.microsoft.clarity.ClarityConfig

class r(val a: ClarityConfig, val b: SessionPayloads = SessionPayloads())
