/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The project settings the SDK is started with.
 */
package com.microsoft.clarity

class ClarityConfig(val projectId: String)
