/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The web-view capture script: [U] is the JavaScript put into each captured web view.
 */
package com.microsoft.clarity.g

class i_2(val U: String)
