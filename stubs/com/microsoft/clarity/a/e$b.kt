/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * What becomes of a start of the SDK that failed: it is logged ([a] is the one handler).
 */
package com.microsoft.clarity.a

import android.util.Log

class `e$b` private constructor() : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Log.e("Clarity", "Clarity could not start", e)
    }

    companion object {
        @JvmField
        val a = `e$b`()
    }
}
