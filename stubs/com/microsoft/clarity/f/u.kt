/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * What the loop over [x.b] does with a job that failed: logs it, and the loop goes on.
 */
package com.microsoft.clarity.f

import android.util.Log

class u(private val worker: x) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Log.e("Clarity", "A job of $worker failed", e)
    }
}
