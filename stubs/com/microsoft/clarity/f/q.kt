/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * What becomes of an analytics event the session [content] couldn't take: it is logged.
 */
package com.microsoft.clarity.f

import android.util.Log

class q(private val content: r) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Log.e("Clarity", "An analytics event for project ${content.a.projectId} was lost", e)
    }
}
